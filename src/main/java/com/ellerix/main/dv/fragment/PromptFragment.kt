/*
 * Shows a prompt text box above a horizontal list of saved prompts, both driven by a
 * CreateViewModel shared with the host activity. Each resume asks the view model to load prompts,
 * and the observer copies them into videoPrompts, the list the adapter reads. Tapping a list item
 * either copies its text into the box or, in delete mode, asks for confirmation and removes it
 * through the view model. getPrompt and setPrompt can be called before the view exists, so text
 * set early is cached and written in initView.
 */
package com.ellerix.main.dv.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.AppLogger
import app.dv.viewmodel.CreateViewModel
import com.ellerix.main.R
import app.ui.ItemSpacingDecoration
import app.ui.NoteDialog
import com.bumptech.glide.Glide
import com.ellerix.main.databinding.FragmentPromptBinding
import com.ellerix.main.dv.adapter.TextToImagePromptAdapter
import com.ellerix.main.dv.bean.PromptBean
import com.ellerix.main.dv.dialog.PromptAddDialog

class PromptFragment : BaseMVVMFragment<Any>() {
    private lateinit var mBinding: FragmentPromptBinding

    /**
     * Set just before a list tap writes into the box, so the next afterTextChanged keeps the
     * adapter's selection; that callback resets it.
     */
    var fromMyPrompt = false

    /**
     * Holds text from setPrompt when the binding is not ready yet; initView copies it into the
     * box.
     */
    private var txPrompt: String? = null

    companion object {
        private const val TAG = "PromptFragment"
    }

    override fun setRootLayout(): View {
        setIsImmersive(false)

        mBinding = FragmentPromptBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        return null
    }

    /**
     * Scoped to the activity, so this fragment shares prompt data with anything else using that
     * activity's CreateViewModel.
     */
    val vm: CreateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CreateViewModel::class.java)
    }


    override fun onResume() {
        super.onResume()
        // Results arrive through the observer registered in initView, not as a return value.
        vm.loadPrompts()
    }

    /**
     * The adapter holds this same list instance, so it is refilled in place and never reassigned.
     */
    val videoPrompts = mutableListOf<PromptBean>()

    private fun setObserve() {
        vm.prompts.observe(this) {
            AppLogger.log(TAG, "imagePromptMLD = $it")
            // Ends the loading shown by the delete confirmation, since a removal ends with a fresh
            // list arriving here.
            hideLoading()
            videoPrompts.clear()
            videoPrompts.addAll(it)

            if (videoPrompts.isEmpty()) {
                // 兜底保护：当列表清空时，自动退出删除态，防止删除按钮状态残留
                promptAdapter?.deleteState = false
                mBinding.ivDeletePrompt.visibility = View.GONE
            } else
                mBinding.ivDeletePrompt.visibility = View.VISIBLE

            // A full refresh, because the new list may differ in size and order from the old one.
            promptAdapter?.notifyDataSetChanged()


        }
    }

    fun getPrompt(): String {
        // setRootLayout 尚未执行时，binding 不可用，避免调用方立即读取导致崩溃
        val txt=if (::mBinding.isInitialized) mBinding.etPrompt.text.toString() else ""
        AppLogger.log(TAG,"getPrompt initialized = ${::mBinding.isInitialized}")
        return txt
    }

    fun setPrompt(txt: String) {
        // 1) 面板已初始化：直接更新输入框。
        // 2) 面板未初始化：先存内存缓存，等 initView 时再回填。
        if (::mBinding.isInitialized) {
            mBinding.etPrompt.setText(txt)
        } else {
            txPrompt = txt
        }
    }

    override fun initView() {


        // Clearing the box also fires afterTextChanged, which deselects the current list item.
        mBinding.ivDeleteText.setOnClickListener {
            mBinding.etPrompt.setText("")
            mBinding.ivDeleteText.visibility = View.GONE
        }

        // Registered here rather than earlier, because the observer touches the binding.
        setObserve()

        mBinding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val empty = s.toString().isEmpty()

                if (empty)
                    mBinding.ivDeleteText.visibility = View.GONE
                else
                    mBinding.ivDeleteText.visibility = View.VISIBLE

                if (fromMyPrompt) {
                    fromMyPrompt = false
                }else{
                    // Text not coming from a list tap clears the selection: the old index is read,
                    // currentItem becomes -1, and only that row is redrawn. If item 3 was selected
                    // and the user types, row 3 loses its highlight.
                    val index = promptAdapter?.currentItem ?: 0
                    promptAdapter?.currentItem = -1
                    promptAdapter?.notifyItemChanged(index)
                }

            }
        })

        // Adding a prompt leaves delete mode and hands the box's current text to the add dialog,
        // whose callback saves through vm.addPrompt.
        mBinding.vPromptAdd.setOnClickListener {
            promptAdapter?.deleteState = false

            promptAddDialog.clearAndShow(mBinding.etPrompt.text.toString())
        }

        mBinding.ivDeletePrompt.setOnClickListener {
            // Runs only once the adapter exists; the icon is swapped to match the new mode and
            // every row redraws.
            promptAdapter?.deleteState?.let { deleteState ->
                val toggledDeleteState = !deleteState
                promptAdapter?.deleteState = toggledDeleteState
                if (toggledDeleteState) {
                    Glide.with(requireContext()).load(R.drawable.ic_delete_active)
                        .into(mBinding.ivDeletePrompt)
                } else {
                    Glide.with(requireContext()).load(R.drawable.ic_delete_normal)
                        .into(mBinding.ivDeletePrompt)
                }
                promptAdapter?.notifyDataSetChanged()
            }
        }
        // The adapter is not created yet, so this setText runs the watcher's deselect step as
        // no-ops.
        if (txPrompt!=null)
        mBinding.etPrompt.setText(txPrompt)


        // 滑动冲突处理：
        mBinding.etPrompt.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // 手指松开时，允许外层父容器拦截触摸事件（恢复正常父容器的滚动拦截）
                    mBinding.scrollView.requestDisallowInterceptTouchEvent(false)
                    // Returning false in both branches lets the EditText still handle the event
                    // itself.
                    false
                }

                else -> {
                    // 手指按下或移动时，禁止父容器拦截触摸事件（子容器EditText独占触摸滚动事件）
                    mBinding.scrollView.requestDisallowInterceptTouchEvent(true)
                    false
                }
            }
        }

        // The callback gets a row position and returns false if it is out of range. In delete mode
        // it remembers the position and asks for confirmation; otherwise it sets fromMyPrompt
        // first so that filling the box keeps this row selected.
        promptAdapter = TextToImagePromptAdapter(videoPrompts, {
            val promptBean = videoPrompts.getOrNull(it) ?: return@TextToImagePromptAdapter false
            AppLogger.log(TAG, "promptAdapter?.deleteState = ${promptAdapter?.deleteState} ")

            if (promptAdapter?.deleteState == true) {
                deletePosition = it
                deleteDialog.setContent(getString(R.string.are_you_sure_you_want_to_delete))
                deleteDialog.show()
            } else {
                fromMyPrompt = true
                mBinding.etPrompt.setText(promptBean.prompt)
            }
            return@TextToImagePromptAdapter true
        })
        mBinding.rvPrompt.adapter = promptAdapter
        mBinding.rvPrompt.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvPrompt.addItemDecoration(ItemSpacingDecoration(12))

    }

    private val promptAddDialog: PromptAddDialog by lazy {
        PromptAddDialog(requireContext()) { title, content ->
            vm.addPrompt(title, content)
        }
    }
    private var promptAdapter: TextToImagePromptAdapter? = null
    /**
     * -1 means no row chosen; set by a list tap in delete mode.
     */
    var deletePosition: Int = -1

    private val deleteDialog: NoteDialog by lazy {
        NoteDialog(requireContext(), object : NoteDialog.NoteListener {
            override fun clickCancel() {
            }

            // The removal goes through the view model, and the updated list comes back through the
            // observer, which hides the loading.
            override fun clickYes() {
                showLoading()
                if (deletePosition != -1) {
                    val promptBean = videoPrompts.getOrNull(deletePosition) ?: return
                    vm.removePrompt(promptBean)
                }
            }
        })
    }

}
