/*
 * Keeps one process-wide logger and main-thread support pair, built during class initialization
 * only if an Android main looper is found.
 */
package app.platform;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

/**
 * android组件
 * */
public abstract class PlatformHolder {

    /**
     * Construction can still fail and yield null, so hasInstance is the check to make before using
     * the instance.
     */
    public static final PlatformHolder INSTANCE = AndroidDetector.isMainLooperAvailable() ? AndroidDetector.createAndroidComponents() : null;

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    public static PlatformHolder getInstance() {
        return INSTANCE;
    }

    public final Logger logger;

    public final MainThreadSupport mainThreadSupport;

    public PlatformHolder(Logger logger, MainThreadSupport mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }
}
