/*
 * Drives search from a signed-in main screen. It waits for the create tab's category list to load,
 * then opens search from the icon. It checks that a filtered result starts the lip-sync template
 * screen. It then checks that, once the query is cleared, a category row opens the video library
 * listing that category's features.
 */
package com.ellerix.main.dv.activity

import android.widget.ImageView
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search and browse from the create tab's search icon: a typed name finds its feature and opens it; a category opens its page of features. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Test
    fun aTypedNameFindsTheFeatureAndACategoryOpensItsLibrary() {
        onMainScreen("search@example.com", 0) { main ->
            waitFor { CreateFlow.createTab(main).featureCategoryAdapter?.currentList.orEmpty().size == 4 }
            main.findViewById<ImageView>(R.id.ivSearch)!!.performClick()
            val search = AppRun.next(main, SearchActivity::class.java)

            search.binding.etSearch.setText("lip")
            tapText(search.binding.rvSearch, "Lip Sync")
            // The lip-sync screen is checked through the next intent the search screen started,
            // not through AppRun.next.
            assertEquals(LipSyncVideoTemplateActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)

            // Clearing the query brings back the full list, where a category row such as Create
            // can be tapped.
            search.binding.etSearch.setText("")
            tapText(search.binding.rvSearch, "Create")
            val library = AppRun.next(search, VideoLibraryActivity::class.java)
            assertEquals("Create", library.binding.tvTitle.text.toString())
            // The Create category must give exactly 11 rows in the library's adapter for the data
            // this test runs against.
            assertEquals(11, library.binding.rvLib.adapter!!.itemCount)
        }
    }
}
