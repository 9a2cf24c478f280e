/*
 * Records microphone audio to an AAC MPEG-4 file and reports the outcome through stopCB.
 * startRecording sets up a fresh MediaRecorder and starts a per-second counter on the main scope.
 * stopRecording ends the recording; the caller calls it, or the counter does at the 60-second
 * limit. It passes true only when a recording lasted long enough and stopped without error.
 */
package app.util3

import android.media.MediaRecorder
import app.bean.AppLogger
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioRecorder(private val stopCB: (Boolean) -> Unit) {
  private val scope by lazy { MainScope() }
  private var mediaRecorder: MediaRecorder? = null
  /**
   * Set when a recording starts and cleared by stopRecording.
   */
  private val  isRecording = AtomicBoolean(true)
  var countDownJob: Job? = null
    private set
  private val maxDurationSeconds = 60
  var recordedSeconds = AtomicInteger(0)
    private set
  private var outputPath = ""
  private var startTime = 0L

  private fun startCountDown() {
    var seconds = 0
    // The first tick comes one second after start, so recordedSeconds counts whole elapsed
    // seconds. The loop ends once isRecording is cleared, or after it calls stopRecording at 60.
    countDownJob = scope.launch {
      if (!isRecording.get()) return@launch
      delay(1000) // 延迟1秒开始倒计时
      while (true) {
        seconds++
        recordedSeconds.set(seconds)
        if (seconds >= maxDurationSeconds) {
          AppLogger.log(TAG, "已经达到最大录音时长，中断录音")
          stopRecording()
          return@launch
        }
        if (!isRecording.get()) return@launch
        delay(1000)
      }
    }
  }

  /**
   * 开始录制
   */
  fun startRecording(path: String) {
    // Cancels any earlier counter so that its loop cannot stop this new recording.
    countDownJob?.cancel()
    isRecording.set(true)
    recordedSeconds.set(0)
    outputPath = path
    val file = File(path)
    // Creates missing parent folders and removes an old file, so the recorder writes a fresh
    // output.
    if (file.parentFile?.exists() == false) {
      file.parentFile?.mkdirs()
    }
    if (file.exists()) {
      file.delete()
    }

    mediaRecorder = MediaRecorder().apply {
      setAudioSource(MediaRecorder.AudioSource.MIC)
      setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
      setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
      setAudioSamplingRate(48000)
      setAudioEncodingBitRate(128000)
      setOutputFile(outputPath)

      try {
        prepare()
        start()
        AppLogger.log(TAG, "Recording started, saving to: $outputPath")
        startCountDown()
        startTime = System.currentTimeMillis()
      } catch (e: Throwable) {
        e.printStackTrace()
      }
    }
  }

  /**
   * 停止录制
   */
  fun stopRecording(needInvokeCB: Boolean = true) {
    AppLogger.log(TAG, "stopRecording ${System.currentTimeMillis()}")
    mediaRecorder?.apply {
      isRecording.set(false)
      // A recording is too short if no tick has counted, if start never succeeded, or if under
      // 1250 ms have passed. For example, stopping 1.1 s in gives 1100 < 1250, so stopCB(false)
      // fires at once and stop runs one second later.
      val shouldCancel = recordedSeconds.get() < 1 || startTime == 0L || (System.currentTimeMillis() - startTime) < 1250L

      if (shouldCancel) {
        // 录音过短：先回调失败，延迟1秒后再停止并释放
        if (needInvokeCB) stopCB(false)
        scope.launch {
          delay(1000)
          try {
            stop()
            release()
            AppLogger.log(TAG, "延迟1s中暂停")
          } catch (e: Exception) {
            e.printStackTrace()
            release()
          }
        }
        return
      }

      try {
        stop()
        release()
        AppLogger.log(TAG, "Recording stopped, file saved to: $outputPath")
        if (needInvokeCB) stopCB(true)
      } catch (e: Exception) {
        e.printStackTrace()
        release()
        if (needInvokeCB) stopCB(false)
      }
    }
    // Clearing the reference makes a second stopRecording call do nothing and skip the callback.
    // The delayed coroutine still holds the recorder through the apply receiver.
    mediaRecorder = null
  }

  companion object {
    private const val TAG = "AudioRecorder"
  }
}
