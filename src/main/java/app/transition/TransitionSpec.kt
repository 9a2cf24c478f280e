package app.transition

import android.os.Parcel
import android.os.Parcelable
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet

enum class TransitionStyle { Fade }

/** How the rest of the page comes in: a fade. */
class TransitionSpec(val style: TransitionStyle = TransitionStyle.Fade) : TransitionItem() {
    override fun createTransition(isEnter: Boolean, pageCurrentScale: (() -> Float)?): Transition =
        when (style) {
            TransitionStyle.Fade -> Fade()
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(style.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransitionSpec> {
            override fun createFromParcel(source: Parcel) = TransitionSpec(TransitionStyle.valueOf(source.readString()!!))
            override fun newArray(size: Int) = arrayOfNulls<TransitionSpec>(size)
        }
    }
}

/** The shared view's start offset in pixels (vertical, and horizontal when given). */
class TransitionOffsetConfig(val offsetY: Int, val offsetX: Int?)

/** The shared view moves and resizes from the tapped card into its place on the new page. */
class TransitionConfig2(val offset: TransitionOffsetConfig) : TransitionItem() {
    override fun createTransition(isEnter: Boolean, pageCurrentScale: (() -> Float)?): Transition =
        TransitionSet().addTransition(ChangeBounds()).addTransition(ChangeImageTransform())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offset.offsetY)
        dest.writeValue(offset.offsetX)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransitionConfig2> {
            override fun createFromParcel(source: Parcel) =
                TransitionConfig2(TransitionOffsetConfig(source.readInt(), source.readValue(null) as Int?))
            override fun newArray(size: Int) = arrayOfNulls<TransitionConfig2>(size)
        }
    }
}
