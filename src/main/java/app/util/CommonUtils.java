/*
 * Static helpers for thread checks, posting to the main thread, null-safe equality, hashing, hex
 * encoding and bitmap byte sizes. A single main-thread Handler is created lazily and shared by
 * postOnMainThread and removeFromMainThread. The shared hex buffer is guarded by synchronizing on
 * it in bytesToHexThreadSafe. The hash helpers chain, each folding a value into an accumulator as
 * value + 31 * accumulator, starting from 17.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.model.Model;

import com.bumptech.glide.request.BaseRequestOptions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class CommonUtils {
  public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

  /**
   * Sized for 32 input bytes at two hex chars each; more input overruns it with an
   * ArrayIndexOutOfBoundsException.
   */
  public static final char[] HEX_BUFFER = new char[64];

  /**
   * Volatile so the double-checked lock in getMainHandler publishes the Handler fully to other
   * threads.
   */
  public static volatile Handler mainHandler;

  public static void assertBackgroundThread() {
    if (!isOnBackgroundThread()) {
      throw new IllegalArgumentException("You must call this method on a background thread");
    }
  }

  public static void assertMainThread() {
    if (!isOnMainThread()) {
      throw new IllegalArgumentException("You must call this method on the main thread");
    }
  }

  public static boolean areRequestOptionsEqual(
          BaseRequestOptions<?> a, BaseRequestOptions<?> b) {
    if (a == null) {
      return b == null;
    } else {
      // Only a's isEquivalentTo is consulted, so the result depends on the argument order.
      return a.isEquivalentTo(b);
    }
  }

  public static boolean areObjectsEqual(Object a, Object b) {
    if (a == null) {
      return b == null;
    } else {
      // Models are compared with isEquivalentTo instead of equals.
      if (a instanceof Model) {
        return ((Model) a).isEquivalentTo(b);
      } else {
        return a.equals(b);
      }
    }
  }

  public static boolean equalsNullSafe(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  public static String bytesToHex(byte[] bytes, char[] reusableBuffer) {
    for (int i = 0; i < bytes.length; ++i) {
      // Masking turns the signed byte into 0 to 255; byte -1 gives 255, high nibble 15 and low
      // nibble 15, writing "ff".
      int uByte = bytes[i] & 0xFF;
      reusableBuffer[i * 2] = HEX_DIGITS[uByte >>> 4];
      reusableBuffer[i * 2 + 1] = HEX_DIGITS[uByte & 0x0F];
    }
    return new String(reusableBuffer);
  }

  public static String bytesToHexThreadSafe(byte[] bytes) {
    synchronized (HEX_BUFFER) {
      return bytesToHex(bytes, HEX_BUFFER);
    }
  }

  public static <T> Queue<T> createQueue(int size) {
    // size is only the initial capacity; the deque grows past it.
    return new ArrayDeque<>(size);
  }

  public static int getBitmapByteSize(int width, int height, Bitmap.Config config) {
    // For example, 100x50 in RGB_565 gives 100 * 50 * 2 = 10000; very large dimensions overflow
    // int.
    return width * height * getBytesPerPixel(config);
  }

  public static int getBitmapSize(Bitmap bitmap) {
    if (bitmap.isRecycled()) {
      throw new IllegalStateException(
          "Cannot obtain size for recycled Bitmap: "
              + bitmap
              + "["
              + bitmap.getWidth()
              + "x"
              + bitmap.getHeight()
              + "] "
              + bitmap.getConfig());
    }

    // getAllocationByteCount reports the whole backing allocation, which can exceed the pixels in
    // use when a bitmap is reused at a smaller size.
    try {
      return bitmap.getAllocationByteCount();
    } catch (NullPointerException e) {
      // Fall back to row bytes * height below.
    }

    return bitmap.getHeight() * bitmap.getRowBytes();
  }

  public static int getBytesPerPixel(Bitmap.Config config) {
    // A null config is treated as ARGB_8888.
    if (config == null) {
      config = Bitmap.Config.ARGB_8888;
    }

    // Any config not listed falls to the default of 4 bytes.
    switch (config) {
      case ALPHA_8:
        return 1;
      case RGB_565:
      case ARGB_4444:
        return 2;
      case RGBA_F16:
        return 8;
      case ARGB_8888:
      default:
        return 4;
    }
  }

  /**
   * Copies toCopy in iteration order, skipping nulls; toCopy itself must not be null.
   */
  public static <T> List<T> getNonNullList(Collection<T> toCopy) {
    List<T> result = new ArrayList<>(toCopy.size());
    for (T t : toCopy) {
      if (t != null) {
        result.add(t);
      }
    }
    return result;
  }

  public static Handler getMainHandler() {
    // The outer check skips the lock once the Handler exists; the inner one stops two racing
    // threads from each creating one.
    if (mainHandler == null) {
      synchronized (CommonUtils.class) {
        if (mainHandler == null) {
          mainHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    return mainHandler;
  }

  public static int hashFloat(float value) {
    // Seeds the chain with 17.
    return hashFloat(value, 17);
  }

  public static int hashFloat(float value, int accumulator) {
    // floatToIntBits makes 0.0f and -0.0f hash differently and folds all NaNs to one value.
    return combineHash(Float.floatToIntBits(value), accumulator);
  }

  public static int hashInt(int value) {
    // For example, hashInt(5) = 5 + 31 * 17 = 532.
    return combineHash(value, 17);
  }

  public static int combineHash(int value, int accumulator) {
    return value + 31 * accumulator;
  }

  public static int hashObject(Object object, int accumulator) {
    // A null object contributes 0.
    int hashCode = 0;
    if (object != null) {
      hashCode = object.hashCode();
    }
    return combineHash(hashCode, accumulator);
  }

  public static int hashBoolean(boolean bool, int accumulator) {
    return combineHash(bool ? 1 : 0, accumulator);
  }

  public static boolean isOnBackgroundThread() {
    return !isOnMainThread();
  }

  public static boolean isOnMainThread() {
    // A thread with no Looper gets null from myLooper, which never equals the main looper, so it
    // counts as a background thread.
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * So 0 and -1 fail, while 1 and Integer.MIN_VALUE pass.
   */
  public static boolean isValidDimension(int dimen) {
    // Integer.MIN_VALUE is accepted as a valid dimension as well.
    return dimen > 0 || dimen == Integer.MIN_VALUE;
  }

  public static boolean areValidDimensions(int width, int height) {
    return isValidDimension(width) && isValidDimension(height);
  }

  public static void postOnMainThread(Runnable runnable) {
    // Always queues the runnable to run later, even when the caller is already on the main thread.
    getMainHandler().post(runnable);
  }

  public static void removeFromMainThread(Runnable runnable) {
    // Removes only pending, not yet run, posts of this same Runnable instance.
    getMainHandler().removeCallbacks(runnable);
  }
}
