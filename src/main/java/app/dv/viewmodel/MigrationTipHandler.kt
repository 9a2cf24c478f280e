/*
 * Success callback for the migration tip request. It stores any returned email as the main email
 * and sets migrationTipState to the inverse of is_migrations.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.dv.bean.MigrationBean
import com.ellerix.main.model.UserManager

class MigrationTipHandler(
    private val viewModel: DvMainViewModel,
) : (MigrationBean?) -> Unit {
    override fun invoke(migrationBean: MigrationBean?) {
        handleMigrationBean(migrationBean)
    }

    fun handleMigrationBean(migrationBean: MigrationBean?) {
        migrationBean?.email?.let { email ->
            UserManager.setMainEmail(email)
        }
        AppLogger.log(viewModel.TAG, "getMigrationTipInfo it =$migrationBean")
        // A null bean leaves migrationTipState unchanged.
        migrationBean?.let { bean ->
            viewModel.migrationTipState.value = !bean.is_migrations
        }
    }
}
