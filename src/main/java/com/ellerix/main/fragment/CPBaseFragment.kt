/*
 * Base fragment that inflates its view binding by reflection from the subclass's type argument and
 * turns lifecycle callbacks into show and dismiss hooks. onCreateView builds the binding, stores
 * it for vb, then calls initView. onStart replays the hidden state through onHiddenChanged, which
 * picks onShowFragment or onDismissFragment from this fragment's and its parent's visibility.
 * onResume calls onFirstShow once and onNotFirstShow after that. The resource helpers need an
 * attached context.
 */
package com.ellerix.main.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class CPBaseFragment<VB : ViewBinding> : Fragment() {
    companion object {
        private const val TAG = "lifecycle"
    }

    /**
     * Null until onCreateView assigns it; vb reads it without a null check.
     */
    private var _vb: VB? = null
    /**
     * Flips to false at the first resume while not hidden and is never reset, so it counts per
     * fragment instance.
     */
    private var isFirstShow = true
    private fun showAction() {
        if (isFirstShow) {
            isFirstShow = false
            onFirstShow()
        } else {
            onNotFirstShow()
        }
    }

    abstract fun initView()
    open fun colorRes(id: Int) = ContextCompat.getColor(requireContext(), id)
    open fun dimensionPixelOffsetRes(id: Int) = resources.getDimensionPixelOffset(id)

    open fun dimensionRes(id: Int) = resources.getDimension(id)
    open fun drawableRes(id: Int) = ContextCompat.getDrawable(requireContext(), id)
    val vb: VB
        get()
        {
            // Throws NullPointerException if read before onCreateView, for example from onCreate.
            return _vb!!
        }

    open fun stringRes(id: Int): String = getString(id)

    fun <T : ViewBinding> getViewBinding(container: ViewGroup?): T {
        // Reads the type argument of the direct superclass, so HomeFragment :
        // CPBaseFragment<FragmentHomeBinding> yields FragmentHomeBinding; a class whose direct
        // superclass has no type argument gets a RuntimeException.
        return (javaClass.genericSuperclass as? ParameterizedType)?.let {
//            1、使用getActualTypeArguments()获取继承类的泛型参数数组
//            2、由于只有一个,所以用0角标获取第一个泛型参数，即我们的ViewBinding
//            3、使用（Class<VB>）进行强制类型转换
//            4、使用getMethod()获取该类的inflate方法反射对象
//            5、使用invoke去执行该inflate方法,由于是静态方法。所以第一个参数传null
            val type = it.actualTypeArguments[0]
            val method = (type as Class<VB>).getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            // inflate is static, hence the null receiver; false keeps the root out of container,
            // since the fragment manager attaches the returned view itself.
            method.invoke(null, layoutInflater, container, false) as T

        } ?: throw RuntimeException()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "$this:onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs after the binding is stored so it can use vb.
        _vb = getViewBinding<VB>(container)
        initView()
        Log.d(TAG, "onCreateView " + javaClass.simpleName)
        return vb.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "$this:onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    open fun onDismissFragment() {

    }

    open fun onFirstShow() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "$this:onHiddenChanged:isShow=" + !hidden)
        if (!hidden) {
            if (parentFragment != null) {
                if (parentFragment?.isVisible == true) {
                    // 如果父fragment可见才认为fragment可见
                    onShowFragment()
                }
            } else {
                // if parentFragment = null
                onShowFragment()
            }
        } else {
            // When hidden with a visible parent it returns early, so dismissal is reported only
            // with no parent or a parent that is not visible.
            if ((parentFragment != null) && parentFragment?.isVisible != false) {
                return
            }
            onDismissFragment()
        }
    }

    open fun onNotFirstShow() {

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            // 仅在未隐藏时执行显示逻辑
            showAction()
        }
        Log.d(TAG, "onResume " + javaClass.simpleName)
    }

    open fun onShowFragment() {

    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart " + javaClass.simpleName)
        // Replays the hidden state so each start also fires the show or dismiss hook.
        onHiddenChanged(isHidden)
    }

}
