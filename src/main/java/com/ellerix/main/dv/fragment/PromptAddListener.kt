/*
 * Forwards a new prompt's title and content to the view model's addPrompt.
 */
package com.ellerix.main.dv.fragment

internal class PromptAddListener(private val fragment: PhotoAIFragment) : (String, String) -> Unit {
    override fun invoke(title: String, content: String) {
        fragment.vm.addPrompt(title, content)
    }
}
