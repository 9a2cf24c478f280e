/*
 * Asks for analytics and ad consent in a dialog the user cannot close by back press or an outside
 * tap, so the choice is made with one of its two buttons. Accept sets all four Firebase consent
 * types (analytics storage, ad storage, ad user data, ad personalization) to GRANTED, and decline
 * sets the same four to DENIED. Each button dismisses the dialog first and then passes its map to
 * Firebase.analytics.setConsent.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ellerix.main.databinding.DialogAdDataCollectBinding

class ADDataCollectDialog(context: Context): BaseBindingDialog<DialogAdDataCollectBinding>(context) {

    override fun getViewBinding(): DialogAdDataCollectBinding {
       return DialogAdDataCollectBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            // Width comes from the dialogWidth dimension resource, not from the content.
            attributes.width = context.resources.getDimensionPixelOffset(R.dimen.dialogWidth)
        }

        vb.tvAccept.setOnClickListener {
            dismiss()
            val granted = mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.GRANTED,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.GRANTED
            )
            Firebase.analytics.setConsent(granted)
        }
        vb.tvDecline.setOnClickListener {
            dismiss()
            disAgree()
        }
    }

    /**
     * Builds the DENIED counterpart of the accept map; both maps must list the same four types so
     * that either choice covers every type.
     */
    private fun disAgree() {
        val granted = mapOf(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.DENIED
        )
        Firebase.analytics.setConsent(granted)
    }
}
