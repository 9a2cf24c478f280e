package app.util2

import com.ellerix.main.dv.bean.PromptBean

/** List helpers the view models and adapters share. */
object CollectionUtils {
    /** A copy that later changes of [list] leave alone. */
    fun <T> copyOf(list: List<T>): List<T> = ArrayList(list)

    fun lastIndex(list: List<*>): Int = list.size - 1

    fun <T> asList(vararg items: T): List<T> = items.toList()

    /** The placeholder prompt kept first in the image prompts: no title, no text. */
    fun emptyPromptBean(): PromptBean = PromptBean()
}
