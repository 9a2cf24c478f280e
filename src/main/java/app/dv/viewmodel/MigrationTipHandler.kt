package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.dv.bean.MigrationBean
import com.ellerix.main.model.UserManager

class MigrationTipHandler(
    private val viewModel: DvMainViewModel,
) : (MigrationBean?) -> Unit {
    override fun invoke(it: MigrationBean?) {
        handleMigrationBean(it)
    }

    fun handleMigrationBean(it: MigrationBean?) {
        // A non-null email is stored as the main email before the tip state changes.
        it?.email?.let { email ->
            UserManager.setMainEmail(email)
        }
        AppLogger.log(viewModel.TAG, "getMigrationTipInfo it =$it")
        // The tip is shown only when not migrated; a null bean leaves the state unchanged.
        it?.let { bean ->
            viewModel.migrationTipState.value = !bean.is_migrations
        }
    }
}
