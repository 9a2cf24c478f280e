/*
 * Shows the duration picker over a plain activity with two durations, the first one selected and
 * the long-duration tip enabled, and checks that the tip is visible. It then taps the second row
 * and expects index 1 to be handed back and the dialog to close.
 */
package com.ellerix.main.dv.dialog

import android.app.Activity
import android.app.Application
import android.view.View
import com.ellerix.main.dv.bean.DurationBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The duration picker of the image to video screen: Sora2 Pro's long-duration tip, and a tapped row hands its index back and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DurationDialogTest {
    @Test
    fun aTappedDurationIsHandedBackAndTheDialogCloses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val durations = listOf(DurationBean(0, "10s", 40), DurationBean(1, "15s", 60))
        val picked = mutableListOf<Int>()
        val dialog = DurationDialog(host, durations, durations[0], showLongDurationTip = true) { picked += it }
        dialog.show()
        // Idling the main looper runs the work that showing the dialog posted, before its views
        // are checked.
        shadowOf(host.mainLooper).idle()
        assertEquals(View.VISIBLE, dialog.vb.tvSora2ProTip.visibility)

        val list = dialog.vb.rvResolution
        // The list is measured and laid out by hand, 1080 px wide, so the recycler view creates
        // the row holders that the click needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(host.mainLooper).idleFor(Duration.ofSeconds(1)) // the bottom sheet's closing animation
        // The callback must have received 1, the tapped row's adapter position.
        assertEquals(listOf(1), picked)
        assertFalse(dialog.isShowing)
    }
}
