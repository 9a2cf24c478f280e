package app.event

import com.kelin.photoselector.PhotoSelector

data class AiMsgEvent<T>(val data: T) {
    /**
     * Body properties stay out of equals and hashCode; copy() resets both.
     */
    var isActive: Boolean = true
    var count: Int = 0

    /**
     * Whether the picked file passed the selector's checks; a rejected pick is announced too, with
     * this false. The pages and screens set and read it under several names.
     */
    @get:JvmName("isSuccessValue") @set:JvmName("isSuccessValue")
    var isSuccess: Boolean = true

    @get:JvmName("successValue") @set:JvmName("successValue")
    var success: Boolean
        get() = isSuccess
        set(value) {
            isSuccess = value
        }

    var valid: Boolean
        get() = isSuccess
        set(value) {
            isSuccess = value
        }

    var isFlag: Boolean
        get() = isSuccess
        set(value) {
            isSuccess = value
        }

    fun isSuccess(): Boolean = isSuccess

    fun setSuccess(success: Boolean) {
        isSuccess = success
    }

    fun isOk(): Boolean = isSuccess

    fun data(): T = data

    /** The slot of the screen the pick fills: 0 the first photo, 1 the second, 2 the third or a scene. */
    var type: Int = PhotoSelector.pickSlot

    /** Which check of the selector answered (the selector's own bookkeeping). */
    var mode: Int = 0
    var action: Int = 0

    @set:JvmName("codeValue")
    var code: Int = 0

    fun setCode(code: Int) {
        this.code = code
    }
}
