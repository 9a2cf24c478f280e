package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google Analytics' CampaignTrackingReceiver (no served play-services-analytics holds
 * it): an analytics service is not rebuilt, so the install referrer it is handed goes nowhere.
 */
public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
