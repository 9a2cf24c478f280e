/*
 * Lets the user draw strokes over the image named by the "path" extra, then uploads that image
 * together with a black-and-white mask of the strokes to an inpainting endpoint. initView() wires
 * up the editor, the undo/redo buttons and the stroke-width seek bar. Submit calls saveBitmap(),
 * which renders the graffiti layer's paths into a PNG in the cache directory and passes it to
 * request(). request() runs the multipart POST on the IO dispatcher and reads data.image from the
 * JSON reply. Any failure or missing field is turned into an empty string, which hides the loading
 * view and shows a toast.
 */
package com.ellerix.main.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.example.miaow.picture.editor.view.PictureEditorView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ellerix.main.databinding.ActivityMyTestBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyTestActivity : BaseBindingActivity<ActivityMyTestBinding>() {

    private var path: String? = null
    private var imageUri: Uri? = null
    /**
     * Set from the "path" extra in initView(); request() uploads it as image_file.
     */
    private var originalFile: File? = null
    /**
     * Kept at 1 or more by the seek-bar listener; applyStrokeWidth() copies it to the graffiti
     * layer and scales the preview from it.
     */
    var strokeWidthScale = 1f

    override fun getViewBinding() = ActivityMyTestBinding.inflate(layoutInflater)

    private fun saveBitmap() {
        /**
         * 制作alpha版本
         */
        val bitmapWidth = binding.picEditor.bitmapWidth
        val bitmapHeight = binding.picEditor.bitmapHeight
        Log.d(TAG, "onViewCreated: bitmapWidth = $bitmapWidth,bitmapHeight = $bitmapHeight")
        // The mask uses the editor bitmap's width and height, so its pixels line up one-to-one
        // with the loaded image.
        val bitmap = Bitmap.createBitmap(
            bitmapWidth, bitmapHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val p = Paint()
        p.style = Paint.Style.STROKE
        val graffitiLayer = binding.picEditor.graffitiLayer
        // Every path is stroked with the layer's current width, whatever width was active when
        // that path was drawn.
        p.strokeWidth = graffitiLayer.strokeWidth
        // The background is black and the strokes are white, so white marks exactly the area the
        // user painted over.
        canvas.drawColor(Color.BLACK)
        p.setColor(Color.WHITE)
        if (graffitiLayer.paths.isNotEmpty()) {
            //描绘绘制路径
            for (hp in graffitiLayer.paths) {
                Log.d(TAG, "savePathToBackImage: draw path")
                canvas.drawPath(hp.path, p)
            }
        }
        // The name is fixed, so each submit overwrites the previous mask in the cache directory.
        val file = File("$cacheDir/image.png")
        val outputStream = file.outputStream()
        Log.d(TAG, "onViewCreated: original file can read = ${originalFile?.canRead()}")
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()
        // The loading view stays up while request() runs; only its empty-result branch hides it
        // again.
        showLoading()
        request(file)
    }

    override fun initView() {

        path = intent.getStringExtra("path")
        // The "path" extra is required: if it is missing, the !! throws before any view is wired
        // up.
        originalFile = File(path!!)

        Log.d(TAG, "initView: bitmap path = $path")

        binding.back.setOnClickListener { finish() }
        binding.strokeWidthBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress below 30 gives 1; for example, progress 60 gives 2 and progress 90
                // gives 3.
                strokeWidthScale = (progress / 30f).coerceAtLeast(1f)
                applyStrokeWidth()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        path?.also {
            binding.picEditor.loadImage(it, null)
        }

        imageUri?.also { binding.picEditor.loadImage(null, it) }

        binding.colorUndo.setOnClickListener { binding.picEditor.undo() }
        binding.mosaicUndo.setOnClickListener { binding.picEditor.undoMosaic() }
        binding.picEditor.mode = PictureEditorView.Mode.GRAFFITI

        binding.btNext.setOnClickListener {
            binding.picEditor.redo()
        }
        binding.btBack.setOnClickListener { binding.picEditor.undo() }
        binding.btSubmit.setOnClickListener {
            Log.d(TAG, "initView: paintPaths = ${binding.picEditor.graffitiLayer.paths}")
            Log.d(TAG, "initView: redoPaths = ${binding.picEditor.graffitiLayer.redoPaths}")
            // This check stops an all-black mask from being uploaded when nothing has been drawn.
            if (binding.picEditor.graffitiLayer.paths.isEmpty()) {
                toast("当前的绘图路径为空")
                return@setOnClickListener
            }
            saveBitmap()
        }

        // 0.2 matches applyStrokeWidth() at the minimum scale of 1 (1 × 0.2), so the preview
        // starts at the right size before the bar is touched.
        binding.strokeWidthPreview.scaleX = 0.2f
        binding.strokeWidthPreview.scaleY = 0.2f
    }

    private fun request(maskFile: File) {
        lifecycleScope.launch {
            val imageUrl = withContext(Dispatchers.IO) {
                // Returning "" sends control to the same failure branch that a failed request
                // takes.
                val imageFile = originalFile ?: return@withContext ""

                val client = OkHttpClient.Builder()
                    .connectTimeout(1800, TimeUnit.MINUTES)
                    .readTimeout(1800, TimeUnit.MINUTES)
                    .writeTimeout(1800, TimeUnit.MINUTES)
                    .callTimeout(1800, TimeUnit.MINUTES)
                    .build()
                // Three form parts: sync set to "1", the original image as image_file and the
                // rendered mask as mask_file.
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("sync", "1")
                    .addFormDataPart(
                        "image_file",
                        imageFile.name,
                        RequestBody.create("image/jpg".toMediaTypeOrNull(), imageFile)
                    )
                    .addFormDataPart(
                        "mask_file",
                        maskFile.name,
                        RequestBody.create("image/jpg".toMediaTypeOrNull(), maskFile)
                    )
                    .build()

                val request = Request
                    .Builder()
                    .url("https://tasks.example/api/tasks/visual/inpaint")
                    .header("X-API-KEY", "YOUR_API_KEY")
                    .post(body)
                    .build()

                try {
                    // execute() blocks this thread, which is acceptable only because this code
                    // runs inside withContext(Dispatchers.IO).
                    val response = client.newCall(request).execute()
                    Log.d(TAG, "request: 发起请求")
                    val gson = Gson()
                    // When there is no body, fromJson gets null and returns null, and the safe
                    // calls below then produce "".
                    val resp = gson.fromJson(response.body?.string(), JsonObject::class.java)
                    Log.d(TAG, "request: resp = $resp")
                    resp
                        ?.getAsJsonObject("data")
                        ?.get("image")
                        ?.asString ?: ""
                } catch (e: Exception) {
                    Log.e(TAG, "request: failed", e)
                    ""
                }
            }
            // Back on the main dispatcher, an empty string stands for every failure path above.
            if (imageUrl.isEmpty()) {
                hideLoading()
                toast("fail to process image!")
                return@launch
            }
            Log.d(TAG, "request: 开始加载图片 imageUrl = $imageUrl")
        }
    }

    companion object {
        private const val TAG = "MyTestActivity"
    }

    private fun applyStrokeWidth() {
        binding.picEditor.graffitiLayer.strokeWidth = strokeWidthScale
        // Example: a scale of 2 sets the stroke width to 2 and the preview scale to 0.4.
        val previewScale = strokeWidthScale * 0.2f
        binding.strokeWidthPreview.scaleX = previewScale
        binding.strokeWidthPreview.scaleY = previewScale
    }
}
