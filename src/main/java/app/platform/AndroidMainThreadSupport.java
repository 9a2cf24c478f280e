/*
 * Gives the event bus a main-thread test and a poster that hands events to a handler on Android's
 * main looper.
 */
package app.platform;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

/**
 * android主线程支持
 * */
public class AndroidMainThreadSupport implements MainThreadSupport {
    @Override
    public boolean isMainThread() {
        // A thread with no looper yields null and therefore counts as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    // android 将消息发送至主线程
    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}
