package com.google.android.gms.tagmanager;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

/**
 * Stand-in for Tag Manager's InstallReferrerReceiver (play-services-tagmanager is not served):
 * like the analytics receiver it extends, it sends the referrer nowhere.
 */
public class InstallReferrerReceiver extends CampaignTrackingReceiver {
}
