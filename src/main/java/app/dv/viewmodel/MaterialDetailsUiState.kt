/*
 * Holds a model bean, three strings and a counter in private MutableLiveData fields, and exposes
 * each one as read-only LiveData so observers can watch a value but cannot set it.
 */
package app.dv.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.ellerix.main.dv.bean.CommonModelBean

class MaterialDetailsUiState : BaseViewModel() {

    private val mutableCommonModal = MutableLiveData<CommonModelBean>()
    val commonModal: LiveData<CommonModelBean> = mutableCommonModal

    private val mutableFirstText = MutableLiveData<String>()
    val firstText: LiveData<String> = mutableFirstText

    private val mutableSecondText = MutableLiveData<String>()
    val secondText: LiveData<String> = mutableSecondText

    private val mutableThirdText = MutableLiveData<String>()
    val thirdText: LiveData<String> = mutableThirdText

    /**
     * The counter starts at 1, while the other values start unset, so their observers receive
     * nothing until a value is posted.
     */
    private val mutableCount = MutableLiveData(1)
    val count: LiveData<Int> = mutableCount

    companion object
}
