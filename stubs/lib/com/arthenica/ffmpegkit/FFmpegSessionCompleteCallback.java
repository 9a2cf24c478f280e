package com.arthenica.ffmpegkit;

/** Stand-in for ffmpeg-kit's callback (see {@link FFmpegKit}): called once a run has ended. */
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
