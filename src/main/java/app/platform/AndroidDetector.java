/*
 * Probes at runtime for Android support. It reflectively asks for the main looper and builds the
 * Android components holder through its public no-argument constructor, turning the failures it
 * catches into false or null instead of exceptions.
 */
package app.platform;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class AndroidDetector {

    // Reading a static field forces AndroidComponentsImpl to be loaded
    public static boolean isAndroidComponentsPresent() {
        int loaded = AndroidComponentsImpl.ۥ۟۠;
        return true;
    }

    public static PlatformHolder createAndroidComponents() {
        try {
            int loaded = AndroidComponentsImpl.ۥ۟۠;
            return (PlatformHolder) AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static boolean isMainLooperAvailable() {
        try {
            // invoke gets null because getMainLooper is static, and a null looper also counts as
            // unavailable.
            return Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        return false;
    }
}
