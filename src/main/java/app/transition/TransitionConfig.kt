/*
 * Holds one shared element's key, transition name and items, and can travel through a Parcel so
 * the launched activity can rebuild it. createTransition joins every item's own transition with a
 * ProgressTransition, all targeted at the transition name. That ProgressTransition later calls
 * createActions, which prepares each view-based item against the animated view and keeps actions
 * only for items that want to animate. The view and started properties are runtime state and are
 * not written to the parcel.
 */
package app.transition

import android.os.Parcel
import android.os.Parcelable
import android.transition.Transition
import android.transition.TransitionSet
import android.view.View

class TransitionConfig(
        val key: String,
        var transitionName: String?,
        vararg val items: TransitionItem) : Parcelable {

    var started = false

    /**
     * The setter clears the transition name of the view held so far, then gives the new view this
     * config's transition name.
     */
    var view: View? = null
        set(v) {
            field?.let {
                if (it == view) {
                    it.transitionName = null
                }
            }
            field = v
            field?.transitionName = transitionName
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(transitionName)

        // The count goes first because the Creator reads it back to size its array; write and read
        // order must match.
        items.let { items ->
            val itemsSize = items.size
            dest.writeInt(itemsSize)
            for (i in 0 until itemsSize) {
                val element = items[i]
                dest.writeParcelable(element, flags)
            }
        }
    }

    fun createActions(isEnter: Boolean, view: View, pageCurrentScale: Float?): List<ProgressAction<*, *>> {
        return items.mapNotNull {
            if (it is ViewTransitionItem) {
                it.prepare(isEnter, view, pageCurrentScale)
                if (it.shouldAnimate()) {
                    it.createAction(isEnter, pageCurrentScale)
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    fun createTransition(isEnter: Boolean, pageCurrentScale: (() -> Float)?) : Transition? {
        // With no items no transition is built, so the controller adds nothing for this config.
        return if (items.isNotEmpty()) {
            TransitionSet().apply {
                items.forEach { item ->
                    val transition = item.createTransition(isEnter, pageCurrentScale)
                    if (transition != null) {
                        addTransition(transition)
                    }
                }
                addTransition(ProgressTransition(this@TransitionConfig, isEnter, pageCurrentScale = pageCurrentScale))
            }.addTarget(transitionName)
        } else {
            null
        }
    }

    class Creator : Parcelable.Creator<TransitionConfig> {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): TransitionConfig {
            // Fields are read in write order: key, transition name, count, then each item.
            val key = source.readString()!!
            val transitionName = source.readString()
            val itemsSize = source.readInt()
            val items = arrayOfNulls<TransitionItem>(itemsSize)
            for (i in 0 until itemsSize) {
                items[i] = source.readParcelable(TransitionConfig::class.java.classLoader)
            }

            return TransitionConfig(key, transitionName, *(items as Array<TransitionItem>))
        }

        override fun newArray(size: Int): Array<out TransitionConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitionConfig> = Creator()
    }
}
