/*
 * Builds ImagePsModel settings for each processing type and shows an error toast for one response
 * code. Each extension property getter reads its localized strings from the receiving Context and
 * returns a new model on every access. The getX functions wrap those properties, and the JvmName
 * annotations give Java callers of the ExtKt file class distinct method names. The two
 * showTimeErrorTip overloads run the same check from a LifecycleOwner or from a ViewModel.
 */
@file:JvmName("ExtKt")

package com.ellerix.main.model

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import com.kelin.photoselector.model.ImageProcess
import com.ellerix.main.R
import com.ellerix.main.App
import com.kelin.photoselector.model.ImagePsModel
import kotlinx.coroutines.launch

/**
 * Inline getter, so each read builds a fresh model at the call site; only this model uses
 * TemplateText for its text arguments, while the four models below differ from one another only in
 * the ImageProcess entry name.
 */
inline val Context.videoTemplate
    get() = ImagePsModel(
        R.drawable.icon,
        "https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans",
        ImageProcess.SwapFaceVideoTemplate.name,
        getString(R.string.TemplateText),
        getString(R.string.TemplateText),
        4000000,
        100,
        4.0,
        128,
        getString(R.string.TemplateText),
        "baidu-tid=1"
)

inline val Context.pictureToHugOne
    get() = ImagePsModel(
        R.drawable.icon,
        "https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans",
        ImageProcess.pictureToHugOne.name,
        "",
        "",
        2000,
        10,
        4.0,
        16,
        getString(R.string.ProcessingTip),
        "baidu-tid=1"
    )

inline val Context.uploadAudioModel
    get() = ImagePsModel(R.drawable.icon,
        "https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans",
        ImageProcess.UploadAudio.name,
        "",
        "",
        2000,
        10,
        4.0,
        16,
        getString(R.string.ProcessingTip),
        "baidu-tid=1"
    )


inline val Context.pictureToHugTwo
    get() = ImagePsModel(
        R.drawable.icon,
        "https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans",
        ImageProcess.pictureToHugTwo.name,
        "",
        "",
        2000,
        10,
        4.0,
        16,
        getString(R.string.ProcessingTip),
        "baidu-tid=1"
    )

inline val Context.pictureToHugThree
    get() = ImagePsModel(
        R.drawable.icon,
        "https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans",
        ImageProcess.pictureToHugThree.name,
        "",
        "",
        2000,
        10,
        4.0,
        16,
        getString(R.string.ProcessingTip),
        "baidu-tid=1"
    )

/**
 * Any code other than 402 shows nothing; lifecycleScope runs the toast on the main thread, so
 * callers on other threads can use it.
 */
fun LifecycleOwner.showTimeErrorTip(code:Int){
    lifecycleScope.launch {
        if(code == 402){
            Toast.makeText(App.instance,App.instance.getString(R.string.ErrorMessage),Toast.LENGTH_SHORT).show()
        }
    }
}

/** The same tip for the view models that pass themselves, shown on the main thread. */
fun showTimeErrorTip(viewModel: ViewModel, code: Int) {
    viewModel.viewModelScope.launch {
        if (code == 402) {
            Toast.makeText(App.instance, App.instance.getString(R.string.ErrorMessage), Toast.LENGTH_SHORT).show()
        }
    }
}

// The call forms the create screens use for the models above: getX(context) and context.getX().

@JvmName("videoTemplateOf")
fun getVideoTemplate(context: Context): ImagePsModel = context.videoTemplate

/**
 * A receiver function compiles to a static method taking Context, the same JVM signature as
 * getVideoTemplate(context), so the two need different JvmName values to coexist.
 */
@JvmName("videoTemplateOfReceiver")
fun Context.getVideoTemplate(): ImagePsModel = videoTemplate

@JvmName("pictureToHugOneOf")
fun getPictureToHugOne(context: Context): ImagePsModel = context.pictureToHugOne

@JvmName("pictureToHugOneOfReceiver")
fun Context.getPictureToHugOne(): ImagePsModel = pictureToHugOne

@JvmName("pictureToHugTwoOf")
fun getPictureToHugTwo(context: Context): ImagePsModel = context.pictureToHugTwo

@JvmName("pictureToHugTwoOfReceiver")
fun Context.getPictureToHugTwo(): ImagePsModel = pictureToHugTwo

@JvmName("pictureToHugThreeOf")
fun getPictureToHugThree(context: Context): ImagePsModel = context.pictureToHugThree

/**
 * Inside the body the name without parentheses resolves to the property, whose JVM getter
 * getUploadAudioModel does not clash with this function.
 */
fun Context.uploadAudioModel(): ImagePsModel = uploadAudioModel
