/*
 * Holds an activity and a tag, plus an atomic flag that starts false and records whether Mintegral
 * has been initialised.
 */
package app.ads

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean

class AdUtils(val context: Activity) {
	   var TAG = "AdUtils"

	val mintegralInit = AtomicBoolean(false)

	}
