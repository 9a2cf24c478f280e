package app.config

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The application-wide ViewModel owner (App.appOwner): view models taken from it, such as
 * DvMainViewModel, are shared by every screen and live as long as the process.
 */
class AppOwner : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}
