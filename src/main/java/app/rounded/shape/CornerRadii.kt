/*
 * Holds one radius per corner of a rounded shape and can travel through an Android Parcel as four
 * floats. Instances are built from explicit corners, a single uniform value, another instance or a
 * rounded view's config. The arithmetic helpers return new instances and leave the receiver
 * unchanged.
 */
package app.rounded.shape

import android.os.Parcel
import android.os.Parcelable
import com.arc.fast.view.rounded.IRoundedView

public open class CornerRadii() : Parcelable {

    public var topLeft: Float = 0f

    public var topRight: Float = 0f

    public var bottomLeft: Float = 0f

    public var bottomRight : Float = 0f

    /**
     * All four defaults are zero, so naming only some corners leaves the others square.
     */
    public constructor(
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomLeft: Float = 0f,
        bottomRight: Float = 0f
    ) : this() {
        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        this.bottomRight = bottomRight
    }

    public constructor(roundedView: IRoundedView) : this(roundedView.get_config().radius)
    public constructor(roundedRadius: CornerRadii) : this(roundedRadius.topLeft, roundedRadius.topRight, roundedRadius.bottomLeft, roundedRadius.bottomRight)

    public constructor(roundedRadius: Float) : this(roundedRadius, roundedRadius, roundedRadius, roundedRadius)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (top-left, top-right, bottom-left, bottom-right) must match the read order
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(this.topLeft)
        parcel.writeFloat(this.topRight)
        parcel.writeFloat(this.bottomLeft)
        parcel.writeFloat(this.bottomRight)
    }

    companion object CREATOR : Parcelable.Creator<CornerRadii> {
        override fun createFromParcel(parcel: Parcel): CornerRadii {
            // Kotlin evaluates arguments left to right, so the four reads reach the constructor's
            // corners in the order writeToParcel wrote them.
            return CornerRadii(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<CornerRadii?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Subtracts the same amount from every corner without clamping. Radii of 8f with target 2f
     * give 6f, and target 10f gives -2f.
     */
    public fun adjustBy(target: Float): CornerRadii {
        return CornerRadii(
            this.topLeft.minus(target),
            this.topRight.minus(target),
            this.bottomLeft.minus(target),
            this.bottomRight.minus(target)
        )
    }

    /**
     * Works corner by corner, giving the receiver minus the argument, and negative results are
     * kept.
     */
    public infix fun subtract(roundedRadius: CornerRadii): CornerRadii {
        return CornerRadii(
            this.topLeft.minus(roundedRadius.topLeft),
            this.topRight.minus(roundedRadius.topRight),
            this.bottomLeft.minus(roundedRadius.bottomLeft),
            this.bottomRight.minus(roundedRadius.bottomRight)
        )
    }

}
