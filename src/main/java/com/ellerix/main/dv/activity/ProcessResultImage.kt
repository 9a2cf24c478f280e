/*
 * Decodes a result image, rejects it with a toast if it is too small, otherwise stores a matching
 * standard aspect ratio in vm.aspectRatio and hands the path to vm.setPhotoPath. As a suspend
 * function it decodes on the caller's dispatcher, and only setPhotoPath is switched to
 * Dispatchers.Main.
 */
package com.ellerix.main.dv.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.bean.AppLogger
import com.ellerix.main.R
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UploadRecordActivity.processResultImage(resultFile: File) {

     // If the file cannot be decoded, decodeFile returns null and the function returns with no
     // toast and no view-model change.
     val bitmap: Bitmap = BitmapFactory.decodeFile(resultFile.absolutePath) ?: return
     AppLogger.log(
          "CreateFaceVideoActivity",
          "onActivityResult: width = ${bitmap.width},height = ${bitmap.height}"
     )
     // Either side under 128 pixels rejects the image, so for example 1000x100 is refused.
     if (bitmap.width < 128 || bitmap.height < 128) {
          toast(getString(R.string.imageTooSmall))
     } else {

          //检测比例是不是1:1、16:9 或者 9:16
          if (bitmap.width > 0 && bitmap.height > 0) {
               // 计算检查比例
               val value = bitmap.width.toDouble() / bitmap.height
               AppLogger.log(
                    "UploadRecordActivity", "裁剪比例：$value"
               )

               // Each ratio is matched within 0.01 of width/height: 1920x1080 gives 1.7778 and
               // counts as 16:9, while 1000x900 gives 1.111, matches none, and leaves aspectRatio
               // at its previous value.
               val isOneToOne = abs(value - 1.0) < 0.01
               val isSixteenToNine = abs(value - 16.0 / 9) < 0.01
               val isNineToSixteen = abs(value - 9.0 / 16) < 0.01

               if (isOneToOne) {
                    vm.aspectRatio.set("1:1")
                    AppLogger.log(
                         "UploadRecordActivity",
                         "当前是 1:1 比例"
                    )
               } else if (isSixteenToNine) {
                    vm.aspectRatio.set("16:9")
                    AppLogger.log(
                         "UploadRecordActivity",
                         "当前是 16:9 比例"
                    )
               } else if (isNineToSixteen) {
                    vm.aspectRatio.set("9:16")
                    AppLogger.log(
                         "UploadRecordActivity",
                         "当前是 9:16 比例"
                    )
               } else {
                    AppLogger.log(
                         "UploadRecordActivity",
                         "当前比例不是标准比例"
                    )
               }
          }

          withContext(Dispatchers.Main) {
               vm.setPhotoPath(resultFile.absolutePath)
          }
     }
}
