/*
 * Suspending call that returns the image prompts JobPreferences keeps locally for the application
 * instance.
 */
package app.dv.viewmodel

import com.ellerix.main.App
import com.ellerix.main.dv.bean.PromptBean
import app.core.JobPreferences

class LocalImagePromptLoader {
    suspend operator fun invoke(): List<PromptBean> {
        return JobPreferences.getLocalImagePrompts(App.instance)
    }
}
