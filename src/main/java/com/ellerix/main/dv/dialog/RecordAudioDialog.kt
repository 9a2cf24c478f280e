/*
 * Shows a dialog at the bottom of the screen that records audio while the record button is held,
 * converts the recording to MP3 and lets the user play it back before passing the MP3 path to the
 * shared view model. Pressing creates a fresh AudioRecorder and a job that polls its seconds
 * counter, and releasing stops both. A successful recording is re-encoded by FFmpegKit from the
 * cached m4a file into an MP3. initAudio then prepares a MediaPlayer kept in an AtomicReference.
 * toInit, show and the dismiss listener reset the views and drop that player.
 */
package com.ellerix.main.dv.dialog

import android.media.MediaPlayer
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import app.dv.viewmodel.CreateLipSyncVideoViewModel
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import app.util3.AudioRecorder
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.DialogRecordAudioBinding
import com.ellerix.main.dv.activity.UploadRecordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * The activity is both the dialog's context and the owner of the view model and coroutine scope
 * used here.
 */
class RecordAudioDialog( val activity: UploadRecordActivity) :
    BaseBindingDialog<DialogRecordAudioBinding>(activity) {
    /**
     * Refreshes the duration label every 100 ms while the button is held, and is cancelled on
     * release.
     */
    private var durationJob: Job? = null

    companion object {
        private const val TAG = "RecordAudioDialog"
    }

    /**
     * Scoped to the activity, so the path passed to updateAudio reaches the same view model
     * instance the activity uses.
     */
    private val vm: CreateLipSyncVideoViewModel by lazy {
        ViewModelProvider(activity).get(CreateLipSyncVideoViewModel::class.java)
    }
    /**
     * Clearing the reference with getAndSet(null) before stop and release means later readers see
     * no player rather than a released one.
     */
    private  val mediaPlayerRF = AtomicReference<MediaPlayer?>()

    // Rounds up to whole seconds
    private fun calculateSeconds(milliseconds: Long): Long {
        val seconds = milliseconds / 1000
        return if (milliseconds % 1000 > 0) seconds + 1 else seconds
    }

    /**
     * Each recording reuses and overwrites this same cache file, and the MP3 below does the same.
     */
    internal val audioFileName by lazy {
        val file = File(context.cacheDir, "temp.m4a")
        file.absolutePath
    }
    internal val audioMp3FileName by lazy {
        val file = File(context.cacheDir, "temp.mp3")
        file.absolutePath
    }

    internal val lifecycleScope by lazy {
        activity.lifecycleScope
    }

    /**
     * Truncates rather than rounds, so 2500 ms shows "02", and values of 100 seconds or more print
     * three digits.
     */
    internal fun formatToTimeString(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        return String.format("%02d", seconds)
    }

    /**
     * Replaces any existing player with a new one on the MP3 file, so it must run only after
     * conversion has written that file.
     */
    internal fun initAudio(){
        try {
            mediaPlayerRF.getAndSet(null)?.apply {
                stop()
                release()
            }
            mediaPlayerRF.set(MediaPlayer().apply {
                setDataSource(audioMp3FileName)
                prepareAsync()
                setOnPreparedListener {
                    val duration = this.duration
                    AppLogger.d(TAG,"initAudio: duration = $duration")
                    // The played-back length is rounded up, unlike the truncated counter shown
                    // while recording.
                    vb.tvDuration.text = String.format("%02d", calculateSeconds(duration.toLong())) + "s"
                }
                // Resets the play icon and animation when playback ends on its own.
                setOnCompletionListener {
                    Glide.with(context).load(R.drawable.ic_play).into(vb.ivPlay)
                    vb.lavAudio.pauseAnimation()
                }

            })

        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Re-encodes with LAME at 128 kbps and 48 kHz, and -y overwrites an existing output file. The
     * callback runs off the main thread, so callers must post UI work back themselves.
     */
    internal fun transToMp3(originPath: String, outPutPath:String, cb:(Boolean)->Unit){
        val commandBuilder = buildString {
            append("-i $originPath ")
            append("-acodec libmp3lame -b:a 128k -ar 48000 ")
            append("$outPutPath -y")
        }
        AppLogger.d(TAG,"clipCenterVideoByPixverse: command = $commandBuilder")
        FFmpegKit.executeAsync(commandBuilder) { session ->
            if (ReturnCode.isSuccess(session.returnCode)) {
                AppLogger.d(TAG,"transToMp3 成功")
                cb(true)
            } else {
                AppLogger.d(TAG,"transToMp3 失败")
                AppLogger.d("FFmpegOutput",session.output)
                cb(false)
            }
        }
    }

    override fun initView() {
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Stops an unfinished recording with false, cancels its countdown job and resets the views
        // so a later show starts clean.
        setOnDismissListener {
            mediaPlayerRF.getAndSet(null)?.apply {
                stop()
                release()
            }
            audioRecorder?.stopRecording(false)
            audioRecorder?.countDownJob?.cancel()
            toInit()
        }
        window?.setGravity(Gravity.BOTTOM)
        vb.ivClose.setOnClickListener {
           dismiss()
        }
        vb.ivRecord.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops a leftover recorder from an earlier press before a new one replaces
                    // it.
                    audioRecorder?.stopRecording(false)
                    audioRecorder =  AudioRecorder { result ->
                        if (result) {
                            // transToMp3 returns at once, so the block below updates the views
                            // before conversion finishes, and the player only appears later.
                            lifecycleScope.launch (Dispatchers.IO){
                                transToMp3(audioFileName, audioMp3FileName) { result ->
                                    if (result) {
                                        lifecycleScope.launch {
                                            // Skips creating a player if the dialog was dismissed
                                            // while conversion ran.
                                            if (isShowing) initAudio()
                                        }
                                    }
                                }
                                withContext(Dispatchers.Main){
                                    Log.d(TAG,"initView: 更新状态")
                                    vb.ivRecord.visibility = View.GONE
                                    vb.lyConfirm.visibility = View.VISIBLE
                                    vb.ivPlay.visibility = View.VISIBLE
                                    vb.ivClose.isClickable = true
                                    vb.lavAudio.pauseAnimation()
                                }
                            }
                        }else{
                            lifecycleScope.launch {
                                Toast.makeText(context, context.getString(R.string.record_failed), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    durationJob = lifecycleScope.launch {
                        delay(100)
                        while (true) {
                            audioRecorder?.recordedSeconds?.get()?.let {
                                vb.tvDuration.text = formatToTimeString(it * 1000L) + "s"
                            }
                            delay(100)
                        }
                    }
                    // The polling job is launched first, so it is already running when recording
                    // begins.
                    audioRecorder?.startRecording(audioFileName)
                    vb.lavAudio.playAnimation()
                    vb.ivRecord.setImageDrawable(context.resources.getDrawable(R.drawable.ic_stop))
                    // Close is disabled while recording, so dismissal cannot cut into an active
                    // recording.
                    vb.ivClose.isClickable = false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    durationJob?.cancel()
                    audioRecorder?.stopRecording()
                    audioRecorder = null
                    vb.lavAudio.pauseAnimation()
                    vb.ivRecord.setImageDrawable(context.resources.getDrawable(R.drawable.ic_record))
                    vb.ivClose.isClickable = true
                }
            }
            // Consuming ACTION_DOWN is what makes the view receive the matching ACTION_UP or
            // ACTION_CANCEL.
            return@setOnTouchListener true
        }

        // Returns to the record state and discards the player, while the cached files stay in
        // place.
        vb.tvCancel.setOnClickListener {
           toInit()
        }

        vb.tvOk.setOnClickListener {
            // The player only exists once the MP3 conversion has finished.
            if (mediaPlayerRF.get() == null) return@setOnClickListener
            vm.updateAudio(audioMp3FileName)
            dismiss()
        }

        // Does nothing until a player exists, and otherwise toggles between pause and start,
        // keeping the icon and animation in step.
        vb.ivPlay.setOnClickListener {
            val mp = mediaPlayerRF.get()
            if(mp == null) return@setOnClickListener
            if (mp.isPlaying) {
                mp.pause()
                Glide.with(context).load(R.drawable.ic_play).into(vb.ivPlay)
                vb.lavAudio.pauseAnimation()
            } else {
                mp.start()
                Glide.with(context).load(R.drawable.ic_pause).into(vb.ivPlay)
                vb.lavAudio.playAnimation()
            }
        }

        setCanceledOnTouchOutside(true)
        setCancelable(false)


    }

    /**
     * Besides resetting the views, releases the current player so that tvOk and ivPlay ignore taps
     * until a new recording is converted.
     */
    private fun toInit() {
        Glide.with(context).load(R.drawable.ic_play).into(vb.ivPlay)
        vb.tvDuration.text = "00s"
        vb.lyConfirm.visibility = View.GONE
        vb.ivPlay.visibility = View.GONE
        vb.ivRecord.visibility = View.VISIBLE
        vb.lavAudio.pauseAnimation()
        val mp = mediaPlayerRF.get()
        if(mp == null) return
        mp.pause()
        mp.release()
        mediaPlayerRF.set( null)
    }

    /**
     * Resets before display so the previous session's duration and controls are not shown.
     */
    override fun show() {
        toInit()
        super.show()
    }

    override fun getViewBinding(): DialogRecordAudioBinding
    = DialogRecordAudioBinding.inflate(layoutInflater)

     /**
      * Replaced on every press and cleared on release, so a non-null value means a recording is in
      * progress or was left from a dismissed press.
      */
     internal var audioRecorder: AudioRecorder? = null


}
