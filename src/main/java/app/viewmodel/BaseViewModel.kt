/*
 * Base ViewModel that bundles form checks, a network check, a main-thread toast helper and private
 * toast and progress LiveData exposed read-only. The password check runs three tests in order:
 * null or empty, then length and spaces, then allowed characters. Each ViewModelBoundLiveData
 * records which BaseViewModel owns each of its observers. When this ViewModel is cleared, it walks
 * its observers map, has each key LiveData drop the observers this ViewModel owns, and then
 * empties the map.
 */
package app.viewmodel

import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.util5.NetworkState
import com.ellerix.main.App
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  ViewModel基础类
 *  统一抽离管理 状态
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Only the keys are read, in onCleared; the map is concurrent so it can be walked while other
     * threads change it.
     */
    private val observers = ConcurrentHashMap<ViewModelBoundLiveData<*>, Any>()

    /**
     * The mutable source stays private; outside code only observes it through toastMessageLive.
     */
    private val toastMessage = MutableLiveData<String>()
    val toastMessageLive: LiveData<String> = toastMessage

    private val progress = MutableLiveData<Boolean>()
    val progressLive: LiveData<Boolean> = progress

    companion object {
        private val lock = Any()
    }

    override fun onCleared() {
        super.onCleared()
        // Observers are detached before the map is cleared, so no LiveData keeps calling back into
        // a cleared ViewModel.
        observers.forEach { it.key.removeObservers(this) }
        observers.clear()
    }

    /**
     * A LiveData that pairs each observer with its owning ViewModel, so one owner's observers can
     * be removed without touching anyone else's.
     */
    open class ViewModelBoundLiveData<T> : LiveData<T>() {
        private val observerList = ArrayList<Pair<BaseViewModel, Observer<in T>>>(1)

        fun removeObservers(viewModel: BaseViewModel) {
            // Removing through the iterator keeps the traversal valid; removing from the list
            // directly inside the loop would throw ConcurrentModificationException.
            with(observerList.iterator()) {
                while (hasNext()) {
                    val (owner, observer) = next()
                    if (owner != viewModel) continue
                    removeObserver(observer)
                    remove()
                }
            }
        }
    }

    /**
     * 检查是否是邮箱
     */
    open fun isEmailValid(email: CharSequence?): Boolean {
        return !email.isNullOrEmpty() && matchesEmail(email)
    }

    /**
     * 检查密码格式
     *
     * @return 是否符合格式。true:密码可用。false:密码不可用
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun isPasswordValid(pwd: CharSequence?, isSignUp: Boolean = false): Boolean {
        // For example, "abc12" fails on length (5), "abc 1234" fails on the space, and "abc123"
        // passes.
        return !pwd.isNullOrEmpty() && isPwdLengthValid(pwd) && isPwdCharsValid(pwd)
    }

    /**
     * 正则校验邮箱
     */
    open fun matchesEmail(email: CharSequence): Boolean {
        return !TextUtils.isEmpty(email) &&
                Pattern.compile("^[a-z0-9A-Z+\\-\\\\._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)*\\.)+[a-zA-Z]{2,}$")
                    .matcher(email).matches()
    }

    /**
     * 验证网络
     */
    fun isNetworkAvailable() = NetworkState.isNetworkAvailable()

    fun isPasswordFormatValid(pwd: CharSequence?): Boolean {
        // The range covers lengths 6 to 16, so 16 characters pass and 17 fail; a null password
        // becomes -1 and returns false.
        val range = 6 until 17
        val count = pwd?.count() ?: -1
        val match = range.contains(count)
        if (!match) {
            return false
        }
        return pwd == null || !pwd.contains(" ", true)
    }

    /**
     * 检查密码内容
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun isPwdCharsValid(pwd: CharSequence): Boolean {
        // matches() must cover the whole input, so a single space or non-ASCII character such as
        // "é" makes the result false.
        return Pattern.compile("[a-zA-Z0-9\\[\\]!\"#\$%&\'()*+,-./:;<=>?@\\\\^_`{|}~]+$").matcher(pwd)
            .matches()
    }

    /**
     * 检查密码长度
     *
     */
    private fun isPwdLengthValid(pwd: CharSequence): Boolean {
        val length = pwd.length
        val range = 6 until 17
        return if (range.contains(length)) {
            // 6-16位最大有效长度
            //check space
            !pwd.contains(" ", true)
        } else false
    }

    /**
     * Switching to Dispatchers.Main lets callers on any dispatcher show the toast, and the
     * application context means no Activity is needed.
     */
    suspend fun showToast(
        @StringRes strId: Int
    ) = withContext(Dispatchers.Main) {
        Toast.makeText(App.instance, App.instance.getString(strId), Toast.LENGTH_SHORT).show()
    }
}
