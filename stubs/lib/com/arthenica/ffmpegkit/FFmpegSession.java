package com.arthenica.ffmpegkit;

/**
 * Stand-in for ffmpeg-kit's FFmpegSession (see {@link FFmpegKit}): one ffmpeg run, its arguments,
 * and, once it has ended, its return code and everything ffmpeg printed.
 */
public class FFmpegSession {
    private final String[] arguments;
    private volatile ReturnCode returnCode;
    private volatile String output = "";

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    String[] getArguments() {
        return arguments;
    }

    void complete(ReturnCode returnCode, String output) {
        this.output = output;
        this.returnCode = returnCode;
    }

    /** Null while the run has not ended. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }
}
