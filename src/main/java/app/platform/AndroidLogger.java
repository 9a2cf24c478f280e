/*
 * Routes event bus log calls to Android's Log under the given tag, converting java.util.logging
 * levels to Android priorities and dropping Level.OFF.
 */
package app.platform;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

public class AndroidLogger implements Logger {
    public final String tag;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(Level level, String msg, Throwable th) {
        if (level != Level.OFF) {
            Log.println(toAndroidLevel(level), tag, msg + "\n" + Log.getStackTraceString(th));
        }
    }

    @Override
    public void log(Level level, String msg) {
        if (level != Level.OFF) {
            Log.println(toAndroidLevel(level), tag, msg);
        }
    }

    public final int toAndroidLevel(Level level) {
        int value = level.intValue();
        // The standard Level values map as follows: FINEST 300 to VERBOSE, FINE 500 to DEBUG, INFO
        // 800 to INFO, WARNING 900 to WARN, and SEVERE 1000 to ERROR.
        if (value < 800) {
            return (value < 500) ? Log.VERBOSE : Log.DEBUG;
        } else {
            return (value < 900) ? Log.INFO : (value < 1000) ? Log.WARN : Log.ERROR;
        }
    }
}
