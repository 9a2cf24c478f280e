package com.kelin.photoselector.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * 使用 Glide 将图片加载到内存，然后存储到指定位置
     *
     * @param context 上下文
     * @param imageUrl 图片 URL
     * @param width 想要获取的图片宽度
     * @param height 想要获取的图片高度
     * @param saveFile 保存文件的位置
     */
    public static void loadAndSaveBitmap(Context context, String imageUrl, int width, int height, File saveFile) {
        // get() blocks until Glide finishes, and Glide throws if it is called on the main thread.
        // Every failure is only printed, so the caller gets no signal. Check saveFile afterwards.
        try {
            // 使用 Glide 加载图片
            Bitmap bitmap = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .override(width, height) // 设置想要获取的图片尺寸
                    .submit()
                    .get(); // 阻塞等待图片加载完成

            // 存储 Bitmap 到指定位置
            saveBitmapToFile(bitmap, saveFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将 Bitmap 存储到文件中
     *
     * @param bitmap   Bitmap 实例
     * @param saveFile 保存文件的位置
     */
    private static void saveBitmapToFile(Bitmap bitmap, File saveFile) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(saveFile);
            // 将 Bitmap 存储为 JPEG 格式，可以根据需要修改格式和质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            // 刷新缓冲区，确保数据写入文件
            fileOutputStream.flush();
            Log.d(TAG, "saveBitmapToFile: save success!");
        } catch (IOException e) {
            e.printStackTrace();
            saveFile.delete();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
