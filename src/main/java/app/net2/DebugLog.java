/*
 * Sends debug logs to Android's Log.d only while the shared enabled flag holds true.
 */
package app.net2;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class DebugLog {
    public static AtomicBoolean enabled = new AtomicBoolean(true);
    public static void log(String tag, String msg){
        if(enabled.get()){
            Log.d(tag,msg);
        }
    }
}
