/*
 * Registers a broadcast receiver on the given context and returns what registerReceiver returns, a
 * matching sticky intent or null. The flags overload is used only when zan.zaa() returns true.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import androidx.core.content.ContextCompat;

public final class zao extends ContextCompat {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        Intent intentRegisterReceiver;
        if (zan.zaa()) {
            // The flags value is recomputed from zan.zaa(): 2 when it is true again, otherwise 0.
            intentRegisterReceiver = context.registerReceiver(broadcastReceiver, intentFilter, true != zan.zaa() ? 0 : 2);
        } else {
            intentRegisterReceiver = context.registerReceiver(broadcastReceiver, intentFilter);
        }
        return intentRegisterReceiver;
    }
}
