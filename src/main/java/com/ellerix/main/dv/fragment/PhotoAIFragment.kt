/*
 * Runs a text-to-image creation screen: the user types a prompt or picks a saved one, chooses a
 * resolution, an image count and an aspect ratio, and taps generate. Generate checks the coin
 * balance against a per-resolution price and then hands the request to CreatePhotoViewModel.
 * setRootLayout inflates the binding; initView wires the adapters and listeners, calls setObserve,
 * and then asks the view model for categories and prompts. The shared lists are refilled in place
 * and their adapters notified. A guide overlay replays synthetic drags. A template picked
 * elsewhere arrives through onActivityResult or the activity's imageTemplateBean and is applied by
 * updateInfo.
 */
package com.ellerix.main.dv.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.util3.NumberAnimator
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.ellerix.main.R
import com.ellerix.main.databinding.FragmentPhotoBinding
import com.ellerix.main.dv.activity.BuyProductActivity
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.dv.adapter.ImageCategoryAdapter
import com.ellerix.main.dv.adapter.ImageNumberAdapter
import com.ellerix.main.dv.adapter.ImageRatioAdapter
import com.ellerix.main.dv.adapter.ImageResolutionAdapter
import com.ellerix.main.dv.adapter.ImageTemplateViewPagerAdapter
import com.ellerix.main.dv.adapter.TextToImagePromptAdapter
import com.ellerix.main.dv.bean.ImageCategory
import com.ellerix.main.dv.bean.ImageTemplateBean
import com.ellerix.main.dv.bean.PromptBean
import com.ellerix.main.dv.dialog.PromptAddDialog
import com.ellerix.main.model.UserManager
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bean.AppLogger
import org.greenrobot.eventbus.EventBus
import app.util5.StatisticsUtil
import app.dv.viewmodel.CreatePhotoViewModel
import app.dv.viewmodel.DvMainViewModel
import app.ui.ItemSpacingDecoration
import app.ui.NoteDialog

class PhotoAIFragment : BaseMVVMFragment<Any>() {

    companion object {
        private const val TAG = "PhotoAIFragment"
    }

    /**
     * Set to true just before a saved prompt is written into etPrompt. afterTextChanged uses it to
     * tell that change from typing, keeps the prompt's selection for it, and resets the flag.
     */
    var fromMyPrompt = false
    /**
     * Built directly rather than through ViewModelProvider, so each fragment instance gets its own
     * object. Only refresh() is called on it, from onResume.
     */
    private val mainVM: DvMainViewModel by lazy {
        DvMainViewModel()
    }

    /**
     * The same list instance is given to ImageCategoryAdapter and ImageTemplateViewPagerAdapter.
     * The imageCategories observer clears and refills it instead of replacing it, so both adapters
     * see the new data.
     */
    private val imageCategory = mutableListOf<ImageCategory>()
    /**
     * Index into list of the prompt tapped while delete mode is on. It is stored before the
     * confirmation dialog opens; -1 until a prompt is chosen.
     */
    var deletePosition = -1
    private lateinit var mBinding: FragmentPhotoBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes together with the fragment.
     */
    internal val vm: CreatePhotoViewModel by lazy {
        ViewModelProvider(this).get(CreatePhotoViewModel::class.java)
    }

    /**
     * Reads the lateinit mBinding on first access and caches it. Touching it before setRootLayout
     * throws, and later reassignments of mBinding are not picked up.
     */
    internal val binding: FragmentPhotoBinding by lazy {
        mBinding
    }

    /**
     * Saved prompts shown by promptAdapter. The prompts observer clears and refills this same
     * instance.
     */
    internal val list = mutableListOf<PromptBean>()

    /**
     * Prices the generate button. The per-image price is picked by resolution index (1 → price2K,
     * 2 → price4K, 0 or anything else → price1K) and multiplied by count. For example, index 2
     * with 3 images shows 3 × price4K. The default index is the resolution adapter's current
     * position, or 0 while that adapter is still null.
     */
    @SuppressLint("SetTextI18n")
    internal fun calculateCoinAndShow(count: Int, resolutionPosition: Int = resolutionAdapter?.currentPosition ?: 0) {
        val price = when (resolutionPosition) {
            1 -> AppConfig.price2K
            2 -> AppConfig.price4K
            else -> AppConfig.price1K
        }
        val coinNeeded = price * count
        val generate = getString(R.string.generate)
        binding.tvGenerate.text = "$generate $coinNeeded"
    }

    /**
     * Created on first click, since it needs requireContext. The dialog is seeded with the current
     * prompt text each time it opens.
     */
    private val promptAddDialog by lazy {
        PromptAddDialog(requireContext(), PromptAddListener(this))
    }
    /**
     * Confirmation for deleting a prompt. Its message is set just before each show.
     */
    private val deleteDialog by lazy {
        NoteDialog(requireContext(), DeleteDialogListener(this))
    }


    /**
     * Index order must match the price mapping in calculateCoinAndShow and the generate click: 0
     * is 1K, 1 is 2K and 2 is 4K.
     */
    private val resolutionList = mutableListOf("1K", "2K", "4K")
    /**
     * Sets the template pager height in dp from the screen's height/width ratio. On screens at
     * least 1080 px wide, ratios above 2.16 get 760dp, above 2.12 get 700dp and above 2.08 get
     * 650dp; lower ratios keep the layout's height. For example, 1080×2340 gives about 2.167, so
     * 760dp. Narrower screens get 640dp.
     */
    private fun adapterUI() {
        val heightPixels = resources.displayMetrics.heightPixels
        val widthPixels = resources.displayMetrics.widthPixels
        if (widthPixels >= 1080) {
            AppLogger.d(TAG, "resources.displayMetrics.heightPixels = $heightPixels")
            AppLogger.d(TAG, "resources.displayMetrics.widthPixels = $widthPixels")
            AppLogger.d(
                TAG,
                "initView: height / width = ${heightPixels.toFloat() / widthPixels}"
            )
            val hw = heightPixels.toFloat() / widthPixels
            if (hw > 2.16) {
                //设置container高度
                val vp = binding.fragmentContainer
                // The cast requires the pager's parent to be a ConstraintLayout; any other parent
                // throws ClassCastException.
                val params = vp.layoutParams as ConstraintLayout.LayoutParams
                params.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 760f, resources.displayMetrics
                ).toInt()
                vp.layoutParams = params
            } else if (hw > 2.12) {
                //设置container高度
                val vp = binding.fragmentContainer
                val params = vp.layoutParams as ConstraintLayout.LayoutParams
                params.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 700f, resources.displayMetrics
                ).toInt()
                vp.layoutParams = params
            } else if (hw > 2.08) {
                //设置container高度
                val vp = binding.fragmentContainer
                val params = vp.layoutParams as ConstraintLayout.LayoutParams
                params.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 650f, resources.displayMetrics
                ).toInt()
                vp.layoutParams = params
            }
        } else {
            //设置container高度
            val vp = binding.fragmentContainer
            val params = vp.layoutParams as ConstraintLayout.LayoutParams
            params.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 640f, resources.displayMetrics
            ).toInt()
            vp.layoutParams = params
        }
    }

    /**
     * The price is shown for 1 image at index 0 with an explicit argument, because
     * resolutionAdapter is still null at this point. The listeners and adapters are then set up.
     * setObserve runs before getImageCategory and getPrompt are requested, and the price is set
     * again at the end once the adapters exist.
     */
    override fun initView() {
        calculateCoinAndShow(1,0)

        // Any touch on the helper view dismisses the translate tip overlay. Returning true
        // consumes the touch so it does not reach views underneath while the overlay is up.
        binding.vHelpTouchTranslate.setOnTouchListener { _, _ ->
            if (binding.ivBgTranslateTip.isVisible) {
                binding.ivBgTranslateTip.isGone = true
                binding.tvTranslateTip.isGone = true
                binding.vHelpTouchTranslate.isGone = true
            }
            true
        }
        // When the switch turns on while UserManager.showTranslateTip holds, the tip overlay is
        // shown and closeShowTranslateTip is called right away. Every change, on or off, is passed
        // to vm.setTranslate.
        binding.swTranlate.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (UserManager.showTranslateTip) {
                    binding.ivBgTranslateTip.isVisible = true
                    binding.tvTranslateTip.isVisible = true
                    binding.vHelpTouchTranslate.isVisible = true
                    UserManager.closeShowTranslateTip()
                }
            }
            vm.setTranslate(isChecked)
        }

        binding.fragmentContainer.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Moves the highlight in the template strip from the old selectdPosition to the
            // pager's page. Only those two items are notified, so only they rebind, and then the
            // strip scrolls to keep the pager and strip in step.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val selectdPosition = imageTemplateAdapter.selectdPosition
                imageTemplateAdapter.selectdPosition = position
                imageTemplateAdapter.notifyItemChanged(selectdPosition)
                imageTemplateAdapter.notifyItemChanged(position)
                binding.rvTemplate.smoothScrollToPosition(position)
            }
        })

        // Guide chain runs step 1 → 3 → 4 → 5. Each Next hides its step, replays a drag with
        // scrollMock so the next target comes into view, and shows the following step.
        binding.tvNext1.setOnClickListener {
            binding.ivGuideOne.visibility = View.GONE
            binding.lyGuide1.visibility = View.GONE
            scrollMock()
            binding.ivGuideThree.visibility = View.VISIBLE
            binding.lyGuide3.visibility = View.VISIBLE
        }
        binding.tvNext3.setOnClickListener {
            binding.ivGuideThree.visibility = View.GONE
            binding.lyGuide3.visibility = View.GONE
            scrollMock()
            binding.ivGuideFour.visibility = View.VISIBLE
            binding.lyGuide4.visibility = View.VISIBLE
        }
        binding.tvNext4.setOnClickListener {
            binding.ivGuideFour.visibility = View.GONE
            binding.lyGuide4.visibility = View.GONE
            scrollMock()
            binding.ivGuideFive.visibility = View.VISIBLE
            binding.lyGuide5.visibility = View.VISIBLE
        }
        // The last step removes the highlight overlays, reveals the generate controls and drags
        // the content back with scrollTop.
        binding.tvNext5.setOnClickListener {
            binding.ivGuideFive.visibility = View.GONE
            binding.lyGuide5.visibility = View.GONE
            binding.highlightView1.isGone = true
            binding.highlightView2.isGone = true
            binding.ivGenerate.isVisible = true
            binding.vGenerate.isVisible = true
            binding.tvGenerate.isVisible = true
            binding.ivCoin.isVisible = true
            scrollTop()
        }


        // Leaves delete mode without notifying the list, then opens the add dialog with the
        // current prompt text.
        binding.vPromptAdd.setOnClickListener {
            //埋点
            StatisticsUtil.logEvent(
                requireContext(),
                "AI_Photo",
                mapOf("AI_Photo" to "AI_photo_enter")
            )

            promptAdapter?.deleteState = false
            promptAddDialog.clearAndShow(binding.etPrompt.text.toString())
        }

        // Toggles delete mode; it is the old value. Entering delete mode (old false) loads the
        // active icon. notifyDataSetChanged rebinds every item for the new mode. Nothing happens
        // while promptAdapter is null.
        binding.ivDeletePrompt.setOnClickListener {
            promptAdapter?.deleteState?.let {
                promptAdapter?.deleteState = !it
                if (!it) {
                    Glide.with(requireContext()).load(R.drawable.ic_delete_active).into(binding.ivDeletePrompt)
                } else {
                    Glide.with(requireContext()).load(R.drawable.ic_delete).into(binding.ivDeletePrompt)
                }
                promptAdapter?.notifyDataSetChanged()
            }

        }

        // Returns false for a position outside list. In delete mode it records the position and
        // asks for confirmation. Otherwise it raises fromMyPrompt before filling etPrompt, so
        // afterTextChanged keeps the tapped prompt selected.
        promptAdapter = TextToImagePromptAdapter(list)
        {position ->
            val targetItem = list.getOrNull(position) ?: return@TextToImagePromptAdapter false
            if (promptAdapter?.deleteState == true) {
                deletePosition = position
                val string = getString(R.string.are_you_sure_you_want_to_delete)
                deleteDialog.setMessage(string)
                deleteDialog.show()
            } else {
                fromMyPrompt = true
                val prompt = targetItem.prompt
                binding.etPrompt.setText(prompt)
            }

            true
        }

        binding.rvPrompt.adapter = promptAdapter
        binding.rvPrompt.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPrompt.addItemDecoration(ItemSpacingDecoration(12))
        binding.rvTemplate.adapter = imageTemplateAdapter
        binding.rvTemplate.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTemplate.addItemDecoration(
            ItemSpacingDecoration(
                resources.getDimensionPixelOffset(
                    R.dimen.item_spacing
                )
            )
        )
        // Built with childFragmentManager and this fragment's lifecycle, so the page fragments are
        // children of this fragment.
        binding.fragmentContainer.adapter =
            ImageTemplateViewPagerAdapter(imageCategory, childFragmentManager, lifecycle)

        // An empty listener still makes vTouch clickable, so taps on it are consumed instead of
        // reaching views beneath.
        binding.vTouch.setOnClickListener { }

        AppLogger.d(
            TAG,
            "initView: height / width = ${resources.displayMetrics.heightPixels.toFloat() / resources.displayMetrics.widthPixels}"
        )

        // Posted so it runs after layout, once the root's layout direction is resolved. In RTL the
        // switch is mirrored with scaleX -1.
        binding.swTranlate.post {
            val layoutDirection = binding.root.layoutDirection
            val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
            binding.swTranlate.scaleX = if (isRtl) -1f else 1f
        }


        setObserve()

        vm.getImageCategory()
        vm.getPrompt()



        binding.rvImageStyle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Receives the newly chosen resolution index and reprices using the count at the number
        // adapter's position. It falls back to 1 if that position is outside numberList.
        resolutionAdapter = ImageResolutionAdapter(resolutionList) {
            val integer = numberList.getOrNull(imageNumberAdapter.currentPosition)
            calculateCoinAndShow(integer ?: 1, it)
        }

        binding.rvImageStyle.adapter = resolutionAdapter
        binding.rvImageStyle.addItemDecoration(ItemSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.item_spacing)))

        // While the field has text, down and move events stop lyCoordinator from intercepting, so
        // the text can scroll inside the field; ACTION_UP hands interception back. Returning false
        // lets the EditText still handle the event for focus and cursor.
        binding.etPrompt.setOnTouchListener { v, event ->
            val text = binding.etPrompt.text
            if (text.isEmpty()) return@setOnTouchListener false
            if (event.action == MotionEvent.ACTION_UP) {
                binding.lyCoordinator.requestDisallowInterceptTouchEvent(false)
            } else {
                binding.lyCoordinator.requestDisallowInterceptTouchEvent(true)
            }
            return@setOnTouchListener false
        }
        binding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A blank prompt hides the clear button and shows the disabled generate icon. Unless
            // the change came from a saved prompt, the prompt selection is cleared to -1 and the
            // previously selected item is rebound.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isBlank()) {
                    binding.ivDeleteText.isGone = true
                    binding.ivGenerate.setImageResource(R.drawable.ic_generate_disabled)
                } else {
                    binding.ivDeleteText.isVisible = true
                    binding.ivGenerate.setImageResource(R.drawable.ic_generate)
                }

                if (fromMyPrompt) {
                    fromMyPrompt = false
                } else {
                    val currentItem = promptAdapter?.currentItem ?: 0
                    promptAdapter?.currentItem = -1
                    promptAdapter?.notifyItemChanged(currentItem)
                }
            }

        })
        // setText("") also fires afterTextChanged, which hides this button and disables the
        // generate icon.
        binding.ivDeleteText.setOnClickListener {
            binding.etPrompt.setText("")
            binding.ivDeleteText.isGone = true
        }

        binding.rvRatio.adapter = ratioAdapter

        binding.rvRatio.addItemDecoration(ItemSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.item_spacing)))
        binding.rvRatio.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // On generate, events are logged first. A trimmed empty prompt expands the app bar, shows
        // a centered toast and stops. Otherwise the count at the number adapter's position is
        // priced. If that position is outside numberList, the let block is skipped and nothing
        // further happens.
        binding.vGenerate.setOnClickListener {

            //埋点ai创作点击
            StatisticsUtil.logEvent(
                requireContext(),
                "AI_Photo",
                mapOf("AI_Photo" to "AI_photo_create")
            )

            val text = binding.etPrompt.text.toString().trim()
            // Runs off the main thread in lifecycleScope, so it is cancelled when the fragment's
            // lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                logPromptSelection(text)
            }

            // The same index picks both the resolution label sent to the view model and the price
            // below, so the two match.
            val currentPosition = resolutionAdapter?.currentPosition ?: 0
            val resolution = resolutionList.getOrNull(currentPosition) ?: "1K"
            AppLogger.d(TAG, "resolution = $resolution")
            //top<<image style>>点击
            StatisticsUtil.logEvent(
                requireContext(),
                "AI_Photo",
                mapOf("AI_photo_image_style" to resolution)
            )
            AppLogger.d(TAG, "prompt is empty = ${text.isEmpty()}")
            if (text.isEmpty()) {//提示要输入文本
                binding.lyBar.setExpanded(true, true)
                val toast = Toast.makeText(
                    requireContext(),
                    getString(R.string.prompt_empty),
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return@setOnClickListener
            }

            numberList.getOrNull(imageNumberAdapter.currentPosition)?.let {
                //top<<number>>点击
                StatisticsUtil.logEvent(
                    requireContext(),
                    "AI_Photo",
                    mapOf("AI_photo_number" to it.toString())
                )

                val price = when (currentPosition) {
                    1 -> AppConfig.price2K
                    2 -> AppConfig.price4K
                    else -> AppConfig.price1K
                }
                // For example, resolution index 1 with 3 images costs 3 × price2K. The request
                // goes ahead only if the balance is at least that.
                val coin = price * it
                // coin is filled by the coinMLD observer and starts at 0, so before the first
                // emission any positive cost leads to the buy screen.
                if (this@PhotoAIFragment.coin >= coin) {
                    (requireActivity() as DvMainActivity).mBinding.tvCoin.apply {
                        NumberAnimator.animate(this, this@PhotoAIFragment.coin.toInt(), (this@PhotoAIFragment.coin - coin).toInt())
                    }

                    showLoading()

                    binding.loadingMask.isVisible = true
                    // ratioAdapter.currentItem is an index into ratios. The type stored there is
                    // mapped to its label, and any unmatched type becomes "1:1".
                    val result = ratios[ratioAdapter.currentItem]
                    val ratioName = if (result == ImageRatioAdapter.TYPE_ONE_TO_ONE) {
                        "1:1"
                    } else if (result == ImageRatioAdapter.TYPE_FOUR_TO_THREE) {
                        "4:3"
                    } else if (result == ImageRatioAdapter.TYPE_THREE_TO_FOUR) {
                        "3:4"
                    } else if (result == ImageRatioAdapter.TYPE_NINE_TO_SIXTEEN) {
                        "9:16"
                    } else if (result == ImageRatioAdapter.TYPE_SIXTEEN_TO_NINE) {
                        "16:9"
                    } else {
                        "1:1"
                    }

                    AppLogger.d(TAG, "initView: resolution = $resolution,prompt = $text,ratio =$ratioName,num = $it")
                    // CreateResultHandler receives the outcome. The loading state set just above
                    // is cleared by the prompts observer when a prompt list arrives.
                    vm.generateLeonardo(text, ratioName, it, resolution, CreateResultHandler(this@PhotoAIFragment))
                } else {//金币不足
                    // Not enough coins: opens the purchase screen tagged with where it came from
                    // and the feature.
                    BuyProductActivity.openBuyActivity(requireContext(), from = "fromGenerate", featureName = "text2img")
                }
            }
        }


        binding.rvNumber.adapter = imageNumberAdapter
        binding.rvNumber.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvNumber.addItemDecoration(ItemSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.item_spacing)))
        calculateCoinAndShow(1,0)
    }

    /**
     * Shares the ratios list. Its currentItem holds a position in ratios, not a ratio type.
     */
    val ratioAdapter by lazy {
        ImageRatioAdapter(ratios, RatioSelectListener(this))
    }
    private var promptAdapter: TextToImagePromptAdapter? = null
    private var resolutionAdapter: ImageResolutionAdapter? = null
    /**
     * Order sets the on-screen positions. Code holding a ratio type converts it with
     * ratios.indexOf, as updateInfo does.
     */
    val ratios = mutableListOf(
        ImageRatioAdapter.TYPE_NINE_TO_SIXTEEN,
        ImageRatioAdapter.TYPE_SIXTEEN_TO_NINE,
        ImageRatioAdapter.TYPE_THREE_TO_FOUR,
        ImageRatioAdapter.TYPE_FOUR_TO_THREE,
        ImageRatioAdapter.TYPE_ONE_TO_ONE
    )

    /**
     * Latest balance pushed by UserManager.coinMLD, read by the generate check.
     */
    private var coin = 0L


    /**
     * No view model is handed to the base class; this class creates vm and mainVM itself.
     */
    override fun initViewModel(): ViewModel? {
        return null
    }

    /**
     * Lazy because it reads binding; its first use is in initView, after setRootLayout. It shares
     * imageCategory with the pager adapter.
     */
    val imageTemplateAdapter by lazy {
        ImageCategoryAdapter(imageCategory, binding.fragmentContainer, ImageTemplateClick)
    }

    /**
     * When no user is logged in, it returns without calling cb. Otherwise loadCoinInfo(cb) runs in
     * a coroutine tied to this fragment's lifecycle.
     */
    fun getCoinInfo(cb: (() -> Unit)? = null) {
        if (!UserManager.isLogin()) return
        lifecycleScope.launch {
            loadCoinInfo(cb)
        }
    }


    /**
     * A template is applied only when data is present, the result is RESULT_OK and a "material"
     * ImageTemplateBean extra exists. Exceptions while reading or applying it are printed and
     * dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.d(TAG, "onActivityResult: data = $data")
        AppLogger.d(TAG, "material = ${data?.getParcelableExtra<ImageTemplateBean>("material")}")
        if (null == data) return
        if (resultCode != Activity.RESULT_OK) return
        try {
            val imageTemplateBean =
                data.getParcelableExtra<ImageTemplateBean>("material") ?: return
            updateInfo(imageTemplateBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the prompt. fromMyPrompt is not raised, so afterTextChanged clears any saved-prompt
     * selection. It then finds the ratio type whose label equals aspect_ratio and moves the ratio
     * selection there. With no matching label the search result stays 0.
     */
    private fun updateInfo(imageTemplateBean: ImageTemplateBean) {
        AppLogger.d(TAG, "imageTemplateBean =$imageTemplateBean")
        binding.etPrompt.setText(imageTemplateBean.prompt)
        val ratioMap = mapOf(
            ImageRatioAdapter.TYPE_ONE_TO_ONE to "1:1",
            ImageRatioAdapter.TYPE_FOUR_TO_THREE to "4:3",
            ImageRatioAdapter.TYPE_THREE_TO_FOUR to "3:4",
            ImageRatioAdapter.TYPE_NINE_TO_SIXTEEN to "9:16",
            ImageRatioAdapter.TYPE_SIXTEEN_TO_NINE to "16:9",
        )
        var currentRatioPosition = 0
        // return@forEach only ends the current lambda call, not the loop. The labels are distinct,
        // so at most one entry matches.
        ratioMap.forEach { (t, u) ->
            if (u == imageTemplateBean.aspect_ratio) {
                currentRatioPosition = t
                return@forEach
            }
        }
        if (currentRatioPosition == ImageRatioAdapter.TYPE_SIXTEEN_TO_NINE || currentRatioPosition == ImageRatioAdapter.TYPE_NINE_TO_SIXTEEN) {
            // updateNumList resets the selected count to the first entry if the old selection
            // falls past the new list's end.
            updateNumList(listOf(1, 2, 3, 4))
        } else {
            updateNumList(listOf(1, 2, 3, 4))
        }

        // Converts the matched ratio type into its position in ratios, which is what
        // ratioAdapter.currentItem holds.
        currentRatioPosition = ratios.indexOf(currentRatioPosition)
        val oldRatioPosition = ratioAdapter.currentItem
        AppLogger.d(TAG, "currentRatioPosition = $currentRatioPosition,oldRatioPosition =$oldRatioPosition")
        ratioAdapter.currentItem = currentRatioPosition
        // Notifies only the old and new positions so just those two items rebind.
        ratioAdapter.notifyItemChanged(oldRatioPosition)
        ratioAdapter.notifyItemChanged(currentRatioPosition)
        binding.lyBar.setExpanded(true, true)
    }

    /**
     * Works on the AppBarLayout.Behavior directly instead of setExpanded. It sets the offset to 0
     * and then feeds a one-pixel nested pre-scroll through the behavior with a fresh consumed
     * array. If the bar has no behavior, the nullable cast yields null and nothing happens.
     */
    fun expandToolbar() {
        val behavior =
            (binding.lyBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
        behavior?.let {
            it.topAndBottomOffset = 0
            it.onNestedPreScroll(
                binding.lyCoordinator,
                binding.lyBar,
                binding.lyBar,
                0,
                1, intArrayOf(0, 0)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Show/hide transactions do not call onResume, so when the fragment becomes visible again the
     * prompts are reloaded here and the activity's top bar is refreshed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        AppLogger.d(TAG, "onHiddenChanged: hidden = $hidden")
        if (!hidden) {
            vm.getPrompt()
            (requireActivity() as DvMainActivity).refreshTopUI()
        }
    }

    /**
     * Refreshes the top bar, prompts and main data. It then consumes a template left on the
     * activity, clearing imageTemplateBean before applying it so the same template is applied only
     * once.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as DvMainActivity).refreshTopUI()
        vm.getPrompt()
        mainVM.refresh()
        (requireActivity() as? DvMainActivity)?.imageTemplateBean?.let {
            (requireActivity() as? DvMainActivity)?.imageTemplateBean = null
            updateInfo(it)
        }
    }

    /**
     * Assigns mBinding, which every later binding access depends on, so this must run before
     * initView.
     */
    override fun setRootLayout(): View {
        isImmersive = false
        mBinding = FragmentPhotoBinding.inflate(layoutInflater)

        return mBinding.root
    }

    /**
     * The same list instance backs imageNumberAdapter; updateNumList changes its contents in
     * place.
     */
    val numberList = arrayListOf(1, 2, 3, 4)


    private val imageNumberAdapter by lazy {
        ImageNumberAdapter(numberList, NumberSelectListener(this))
    }

    /**
     * Replaces the count choices in place. If the selected index is now past the last index, for
     * example index 3 (4 images) against a new list [1, 2], the selection returns to 0 and the
     * button is repriced for 1 image. The whole list is then rebound.
     */
    fun updateNumList(newList: List<Int>) {
        numberList.clear()
        numberList.addAll(newList)
        if (imageNumberAdapter.currentPosition > numberList.lastIndex) {
            imageNumberAdapter.currentPosition = 0
            calculateCoinAndShow(1)
        }
        imageNumberAdapter.notifyDataSetChanged()
    }

    /**
     * Replays a vertical drag at x=500 px from y=1000 up to y=500 through the activity's
     * dispatchTouchEvent, which scrolls the content upward for the next guide step. dealTouchEvent
     * on highlightView1 is off during the replay and is set back 200 ms later through the view's
     * handler. The coordinates are raw pixels, so the on-screen distance depends on density.
     */
    private fun scrollMock() {
        binding.highlightView1.dealTouchEvent = false
        val downTime = SystemClock.uptimeMillis()
        val eventTime = SystemClock.uptimeMillis() + 100

        val motionEventDown = MotionEvent.obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_DOWN,
            500f,
            1000f,
            0
        )
        val motionEventMove = MotionEvent.obtain(
            downTime,
            eventTime + 50,
            MotionEvent.ACTION_MOVE,
            500f,
            750f,
            0
        )
        val motionEventUp = MotionEvent.obtain(
            downTime,
            eventTime + 100,
            MotionEvent.ACTION_UP,
            500f,
            500f,
            0
        )
        requireActivity().dispatchTouchEvent(motionEventDown)
        requireActivity().dispatchTouchEvent(motionEventMove)
        requireActivity().dispatchTouchEvent(motionEventUp)
        binding.highlightView1.postDelayed({
            binding.highlightView1.dealTouchEvent = true
        }, 200)

    }

    /**
     * Replays the opposite drag, from y=500 down to y=1000, to move the content back toward the
     * top. dealTouchEvent is handled the same way as in scrollMock.
     */
    private fun scrollTop() {
        binding.highlightView1.dealTouchEvent = false
        val downTime = SystemClock.uptimeMillis()
        val eventTime = SystemClock.uptimeMillis() + 100

        val motionEventDown = MotionEvent.obtain(
            downTime,
            eventTime,
            MotionEvent.ACTION_DOWN,
            500f,
            500f,
            0
        )
        val motionEventMove = MotionEvent.obtain(
            downTime,
            eventTime + 50,
            MotionEvent.ACTION_MOVE,
            500f,
            750f,
            0
        )
        val motionEventUp = MotionEvent.obtain(
            downTime,
            eventTime + 100,
            MotionEvent.ACTION_UP,
            500f,
            1000f,
            0
        )
        requireActivity().dispatchTouchEvent(motionEventDown)
        requireActivity().dispatchTouchEvent(motionEventMove)
        requireActivity().dispatchTouchEvent(motionEventUp)
        binding.highlightView1.postDelayed({
            binding.highlightView1.dealTouchEvent = true
        }, 200)

    }

    private fun showGuide() {
    }

    /**
     * Every observer uses this fragment as lifecycle owner, so updates arrive only while the
     * fragment is at least started.
     */
    private fun setObserve() {
        vm.showEn.observe(this) {
            if (it) {
                binding.tvEn.isGone = true
            } else {
                binding.tvEn.isGone = true
            }
        }

        // Refills the shared category list and notifies both the template strip and the pager
        // adapter.
        vm.imageCategories.observe(this) {
            imageCategory.clear()
            imageCategory.addAll(it)

            binding.rvTemplate.adapter?.notifyDataSetChanged()
            binding.fragmentContainer.adapter?.notifyDataSetChanged()
        }
        // Each prompt list that arrives clears the loading spinner and mask, including those shown
        // by generate. An empty list ends delete mode and hides its button.
        vm.prompts.observe(this) {
            hideLoading()
            binding.loadingMask.isVisible = false
            AppLogger.d(TAG, "imagePromptMLD = $it")
            list.clear()
            list.addAll(it)
            if (list.isEmpty()) {
                promptAdapter?.deleteState = false
                binding.ivDeletePrompt.isGone = true
            } else {
                binding.ivDeletePrompt.isVisible = true
            }
            promptAdapter?.notifyDataSetChanged()
        }


        // Keeps coin in step with the account balance used by the generate check.
        UserManager.coinMLD.observe(this) {
            coin = it
        }

        // Null job info is ignored. Status 1 moves the view model from state 6 to 8. Status 2 from
        // state 6 moves to 13 for error_code 1, 14 for error_code 2, or 7 otherwise. For both
        // statuses the job info is posted on EventBus whatever the state, and other statuses are
        // dropped.
        vm.jobInfo.observe(this) {
            if (null == it) return@observe

            if (it.status == 1) {
                if (vm.currentState.get() == 6) {
                    vm.updateState(8)
                }
                EventBus.getDefault().post(it)
            } else if (it.status == 2) {
                if (vm.currentState.get() == 6) {
                    when (it.error_code) {
                        1 -> {
                            vm.updateState(13)
                        }
                        2 -> {
                            vm.updateState(14)
                        }
                        else -> {
                            vm.updateState(7)
                        }
                    }
                }
                EventBus.getDefault().post(it)
            }
        }
    }
}
