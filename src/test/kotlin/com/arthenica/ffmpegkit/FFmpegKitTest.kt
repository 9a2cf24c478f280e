/*
 * Runs FFmpegKit's argument-array, async and synchronous entry points on real files in a temporary
 * directory, then measures the results with ffprobe, which must be on the PATH. One test makes a
 * 3-second clip and trims it to 1 second through the async callback; the other checks that a
 * missing input fails and that the output says why.
 */
package com.arthenica.ffmpegkit

import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ffmpeg-kit stand-in hands its commands on to the machine's ffmpeg. */
class FFmpegKitTest {

    /**
     * The space in the directory name means every path has to be quoted when it goes in one
     * command string.
     */
    private val dir: File = Files.createTempDirectory("ffmpeg kit").toFile()

    private fun durationOf(file: File): Double {
        // ffprobe prints only the container duration in seconds, with no key or header, so the
        // whole output parses as one Double.
        val probe = ProcessBuilder(
            "ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path
        ).start()
        return probe.inputStream.bufferedReader().readText().trim().toDouble()
    }

    @Test
    fun trimOfAQuotedPathGivesAShorterClipThroughTheCallback() {
        val clip = File(dir, "test clip.mp4")
        // lavfi's testsrc generates 3 seconds of 64x64 video at 10 fps, so no input file is
        // needed.
        val made = FFmpegKit.executeWithArguments(
            arrayOf("-f", "lavfi", "-i", "testsrc=duration=3:size=64x64:rate=10", "-y", clip.path)
        )
        assertTrue(made.output, ReturnCode.isSuccess(made.returnCode))

        val trimmed = File(dir, "trimmed clip.mp4")
        val done = CountDownLatch(1)
        var session: FFmpegSession? = null
        // Single and double quotes in one string check that each path, spaces included, is kept as
        // a single argument.
        FFmpegKit.executeAsync("-i '${clip.path}' -t 1 -y \"${trimmed.path}\"") {
            session = it
            done.countDown()
        }
        // The latch waits for the callback; await returns false if 60 seconds pass first.
        assertTrue(done.await(60, TimeUnit.SECONDS))
        assertTrue(session!!.output, ReturnCode.isSuccess(session!!.returnCode))
        // The durations may be off by 0.2 seconds either way, so container rounding doesn't fail
        // the test.
        assertEquals(3.0, durationOf(clip), 0.2)
        assertEquals(1.0, durationOf(trimmed), 0.2)
    }

    @Test
    fun missingInputIsNoSuccessAndItsOutputSaysWhy() {
        val session = FFmpegKit.execute("-i '${File(dir, "no such clip.mp4").path}' -y '${File(dir, "out.mp4").path}'")
        assertFalse(ReturnCode.isSuccess(session.returnCode))
        // The session's output is the assertion message, so a failure shows ffmpeg's log.
        assertTrue(session.output, session.output.contains("No such file"))
    }
}
