/*
 * Tracks the buy screen's selected product type in both an AtomicInteger and a LiveData. Every
 * update is logged, but a new value is only set when the type changes.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.AppLogger
import java.util.concurrent.atomic.AtomicInteger

//购买产品页面y的View Model
class BuyProductViewModel : ViewModel() {
    companion object {
        private const val TAG = "BuyProductViewModel"
    }

    val currentType= AtomicInteger(0)

    val typeLiveData = MutableLiveData<Int>(0)

    /** The buy screen's call form of updateType. */
    fun setCurrentType(type: Int) = updateType(type)

    fun updateType(type: Int){
        AppLogger.d(TAG,"updateType: type = $type")
        // Setting the same type again emits nothing, so observers don't re-run; assigning value
        // has to happen on the main thread.
        if (currentType.get() != type){
            currentType.set(type)
            typeLiveData.value = type
        }

    }
}
