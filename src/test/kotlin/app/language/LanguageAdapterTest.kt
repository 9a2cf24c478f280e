/*
 * Binds one view holder per row of a three-language list to check LanguageAdapter's marking. Only
 * the selected position shows its check icon and the selected text color, and every row but the
 * last shows its divider view. A tap reports the tapped position to the listener, and binding a
 * row again after the selection moves clears its old check.
 */
package app.language

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.ellerix.main.R
import com.ellerix.main.dv.bean.LanguageBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Language: the list marks the app's language alone, and a tap hands back the row tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageAdapterTest {
    /**
     * Rows are inflated with the app theme wrapped around the test application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun onlyTheChosenRowIsCheckedAndATapReportsItsRow() {
        val list = mutableListOf(LanguageBean(0, "English"), LanguageBean(9, "Español"), LanguageBean(14, "Français"))
        val adapter = LanguageAdapter(context, list)
        val tapped = mutableListOf<Int>()
        adapter.setListener(object : LanguageAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                tapped += position
            }
        })
        // Position 1 is the Español row; the selection is set before binding, so each row reads it
        // when bound.
        adapter.setSelectedPosition(1)
        val parent = FrameLayout(context)
        // Each row gets its own holder, created and bound at once, so all three stay alive for the
        // checks below.
        val rows = list.indices.map { i -> adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) } }

        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), rows.map { it.checkIcon.visibility })
        assertEquals(context.getColor(R.color.color_selected), rows[1].name.currentTextColor)
        assertEquals(context.getColor(R.color.color_normal), rows[0].name.currentTextColor)
        // The last row has no divider under it.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.helpView.visibility })

        // The click on the third row's item view reaches the listener set above with position 2.
        rows[2].itemView.performClick()
        assertEquals(listOf(2), tapped)
        // A row bound again after the choice moved drops its check.
        adapter.setSelectedPosition(2)
        // No RecyclerView is attached to rebind rows on its own, so rows[1] is bound again by hand
        // to pick up the new selection.
        adapter.onBindViewHolder(rows[1], 1)
        assertEquals(View.GONE, rows[1].checkIcon.visibility)
    }
}
