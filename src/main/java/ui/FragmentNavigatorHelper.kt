package ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The main screen's tab navigator: each destination's fragment is added once, tagged with its
 * class name, and later only shown or hidden, so the tabs keep their state and get
 * onHiddenChanged when switched.
 */
@Navigator.Name("fragment")
class FragmentNavigatorHelper(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    /** A controller on this navigator; the bottom bar follows the destination it shows. */
    fun createNavController(bnv: BottomNavigationView): NavController {
        val navController = NavController(context)
        navController.navigatorProvider.addNavigator(this)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bnv.menu.findItem(destination.id)?.isChecked = true
        }
        return navController
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        for (entry in entries) {
            val className = (entry.destination as Destination).className
            val transaction = manager.beginTransaction().setReorderingAllowed(true)
            manager.fragments.filter { it.id == containerId && it.tag != className }
                .forEach { transaction.hide(it) }
            var fragment = manager.findFragmentByTag(className)
            if (fragment == null) {
                fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
                fragment.arguments = entry.arguments
                transaction.add(containerId, fragment, className)
            } else {
                transaction.show(fragment)
            }
            transaction.setPrimaryNavigationFragment(fragment)
            transaction.commitNowAllowingStateLoss()
            state.push(entry)
        }
    }
}
