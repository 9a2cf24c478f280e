/*
 * Returns an upright copy of a photo whose EXIF orientation says it is turned.
 * correctImageOrientation reads the orientation tag, decodes the full image and passes both to
 * rotateBitmapIfNeeded. When that returns a different Bitmap, the rotated one is written as a JPEG
 * next to the app's cache folder and its path is returned. Otherwise the original path comes back.
 */
package com.kelin.photoselector.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import com.dravorix.utils.UtilApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageOrientationCorrector {
    private static final String TAG = "ImageOrientationCorrect";

    /**
     * 矫正图片的方向，旋转后保存为新图片
     *
     * @param imagePath 图片绝对路径
     * @return 返回新图片的存放路径，无需旋转时返回原路径
     * @throws IOException 抛出的异常
     */
    public static String correctImageOrientation(String imagePath) throws IOException {
        // 读取图片的EXIF信息
        ExifInterface exif = new ExifInterface(imagePath);
        // A file with no orientation tag counts as normal and is left unrotated.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Log.d(TAG, "correctImageOrientation: orientation = " + orientation);

        // 读取原始图片
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
        // 根据需要旋转图片
        Bitmap correctedBitmap = rotateBitmapIfNeeded(originalBitmap, orientation);

        // 判断是否真正进行了旋转
        if (originalBitmap != correctedBitmap) {
            String newImagePath = generateNewImagePath(imagePath);
            saveBitmapToFile(correctedBitmap, newImagePath);
            Log.e("获取新方向","进行了旋转");
            return newImagePath;
        }
        Log.e("获取新方向","不需要旋转");
        return imagePath;
    }

    private static String generateNewImagePath(String originalImagePath) {
        File originalFile = new File(originalImagePath);
        // 这里假设原始图片路径类似于 "xxx/xxxx.jpg"
        String newFileName = "corrected_" + originalFile.getName();
        // The file goes into the parent folder of the cache directory, so photo.jpg becomes
        // corrected_photo.jpg there. A later photo with the same name overwrites it.
        return new File(new File(UtilApplication.mInstance.getCacheDir().toString()).getParent(), newFileName)
                .getAbsolutePath();
    }

    /**
     * 根据EXIF方向值，旋转图片
     * @param originalBitmap 源图片
     * @param orientation EXIF方向值
     * @return 新图片，无需旋转时返回源图片
     */
    private static Bitmap rotateBitmapIfNeeded(Bitmap originalBitmap, int orientation) {
        Matrix matrix = new Matrix();
        // Only the three pure rotations are handled. Mirrored and transposed orientation values
        // fall to default and come back unrotated.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                // 不需要旋转
                return originalBitmap;
        }

        // For 90 and 270 degrees the new bitmap has width and height swapped, and filtering
        // smooths the resampled pixels.
        return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
    }

    private static void saveBitmapToFile(Bitmap bitmap, String filePath) throws IOException {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(filePath);
            // Quality 100 is the highest JPEG setting. The stream is closed in finally even if
            // compress throws, and an IOException from opening or closing reaches the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}
