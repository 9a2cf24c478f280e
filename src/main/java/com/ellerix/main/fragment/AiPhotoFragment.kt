/*
 * Shows a grid of AI photo styles from a shared AiPhotoViewModel, lets the user switch a gender
 * filter, and reacts to a picked picture that arrives as an EventBus Event<Picture>. The companion
 * fields styleBean, position and fromAiPhoto are read when that event arrives to find the chosen
 * appearance. A VIP user goes straight to AiPhotoProcessedActivity. Other users go to the buy page
 * for advanced appearances. Otherwise a rewarded ad gates the screen while a free count remains,
 * and the buy page opens once it is used up. initView wires the observers and registers with
 * EventBus, and onDestroy unregisters.
 */
package com.ellerix.main.fragment

import analytics.Tracker
import ads.AdHelper
import ads.RewardUtils
import adapter.AiFunctionAdapter
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ellerix.main.App
import com.ellerix.main.activity.AiBuyProductActivity
import com.ellerix.main.activity.AiPhotoProcessedActivity
import com.ellerix.main.activity.MineActivity
import com.ellerix.main.databinding.FragmentAiPhotoBinding
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.model.ChuZhanAppearance
import com.ellerix.main.model.ChuZhanStyleBean
import com.ellerix.main.model.UserManager
import com.kelin.photoselector.model.Picture
import dialog.GenderDialog
import event.Event
import event.EventNames
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ellerix.main.R
import viewmodel.AiPhotoViewModel

class AiPhotoFragment : CPBaseFragment<FragmentAiPhotoBinding>() {
    /**
     * The ViewModel is scoped to App.instance.appOwner rather than to this fragment, so any other
     * screen asking the same owner gets the same instance and the same style and gender data.
     */
    private val vm by lazy {
        ViewModelProvider(App.instance.appOwner)[AiPhotoViewModel::class.java]
    }

    private val rewardUtils: RewardUtils by lazy {
        RewardUtils(requireActivity())
    }

    /**
     * Builds one ChuZhanStyleBean that holds every appearance in a flat list. The selected
     * appearance comes first, then the rest of the selected style sorted by sort descending, then
     * each other style's appearances sorted the same way in view-model order. With no styleBean
     * the list is empty.
     */
    private fun dealStyleBeans(): ChuZhanStyleBean {
        val sbs = vm.styleBeans.value ?: emptyList()
        val bean = ChuZhanStyleBean()
        val appearances: MutableList<ChuZhanAppearance> = arrayListOf()

        if (styleBean != null) {
            val sb = styleBean!!
            // The chosen appearance is taken from sb.appearance in its displayed order; sorting
            // below works on a copy.
            if (position != null) {
                appearances += sb.appearance[position!!]
            }
            // Example: appearances a1(sort 1), a2(sort 3), a3(sort 2) with position 0 give a1
            // first, then a2 and a3. a1 is dropped from the sorted copy by id, so it is not listed
            // twice.
            val l = sb.appearance.sortedByDescending { appearance -> appearance.sort }
                .filter { appearance -> appearance.id != appearances[0].id }
            Log.d(TAG, "dealStyleBeans: 排序过滤后的 l = $l")
            appearances += l
            Log.d(TAG, "dealStyleBeans: appearances = $appearances")
            // Styles with id -1 and the selected style itself are skipped, so the selected style's
            // appearances are not appended a second time.
            sbs.forEach { tmp ->
                if (tmp.id != sb.id && tmp.id != -1) {
                    Log.d(TAG, "dealStyleBeans: sb = $tmp")
                    appearances += tmp.appearance.sortedByDescending { appearance -> appearance.sort }
                } else {
                    Log.d(TAG, "continue dealStyleBeans: sb = $tmp")
                }
            }
        }
        bean.appearance = appearances
        return bean
    }

    /**
     * Logs the buy event with a value of page name plus "_" plus the appearance id, for example
     * "<page>_7" for id 7. It then opens AiBuyProductActivity for that id.
     */
    private fun openBuyPage(context: Context, appearanceBean: ChuZhanAppearance) {
        Tracker.track(
            context, eventName = EventNames.buyEvent(),
            params = mapOf(EventNames.buyEvent() to EventNames.buyPageName() + "_" + appearanceBean.id),
        )

        AiBuyProductActivity.start(context, EventNames.buyPageName(), appearanceBean.id)
    }

    /**
     * The adapter keeps this same list, so the styleBeans observer refills it in place and calls
     * notifyDataSetChanged rather than handing over a new list.
     */
    private val list = ArrayList<ChuZhanStyleBean>()
    private fun setObserve() {
        // The style grid has four vertical spans.
        vb.rvFun.layoutManager = StaggeredGridLayoutManager(
            4,
            StaggeredGridLayoutManager.VERTICAL
        )
        val adapter = AiFunctionAdapter(requireActivity(), list, rewardUtils)
        vb.rvFun.adapter = adapter
        vm.styleBeans.observe(this) {
            Log.d(TAG, "setObserve: it = $it")
            list.clear()
            list.addAll(it)
            adapter.notifyDataSetChanged()
        }

        // All three gender icons open the same dialog. showGender keeps only one of them visible
        // at a time.
        vb.ivGenderAll.setOnClickListener {
            genderDialog.show()
        }
        vb.ivGenderFemale.setOnClickListener {
            genderDialog.show()

        }
        vb.ivGenderMale.setOnClickListener {
            genderDialog.show()
        }
        vm.gender.observe(this) { gender ->
            showGender(gender)

        }
    }

    /**
     * The dialog's choice goes to vm.selectGender. The vm.gender observer set in setObserve then
     * updates the icons.
     */
    private val genderDialog: GenderDialog by lazy {
        GenderDialog(requireContext()) {
            vm.selectGender(it)
        }
    }

    private fun showGender(gender: Int) {
        // Any value other than 1, 2 or 3 leaves the three icons as they were.
        when (gender) {
            // male
            1 -> {
                vb.ivGenderAll.visibility = View.GONE
                vb.ivGenderMale.visibility = View.VISIBLE
                vb.ivGenderFemale.visibility = View.GONE
            }
            // female
            2 -> {
                vb.ivGenderAll.visibility = View.GONE
                vb.ivGenderMale.visibility = View.GONE
                vb.ivGenderFemale.visibility = View.VISIBLE
            }
            // all
            3 -> {
                vb.ivGenderAll.visibility = View.VISIBLE
                vb.ivGenderMale.visibility = View.GONE
                vb.ivGenderFemale.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        // The reward ad is preloaded and AdHelper is initialised here, before onMessageEvent can
        // call AdHelper.showRewardAd.
        rewardUtils.preload()
        AdHelper.init(requireContext())
        setObserve()

        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        // Seeds the view model's gender from UserManager.gender, which the gender observer then
        // shows.
        vm.initGender(UserManager.gender)
        vb.ivPerson.setOnClickListener {
            val i = Intent(requireContext(), MineActivity::class.java)
            requireContext().startActivity(i)
        }
        Tracker.track(
            requireContext(),
            eventName = EventNames.aiPhotoEvent(),
            params = mapOf(Pair(EventNames.aiPhotoEvent(), EventNames.aiPhotoPageName())),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each time the fragment is shown again, the host DvMainActivity shows its VIP entry only for
     * non-VIP users and always hides the grade view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (requireActivity() as DvMainActivity).run {
                if (UserManager.isVip()) {
                    setVipVisibility(View.GONE)
                } else {
                    setVipVisibility(View.VISIBLE)
                }
                setGradeVisibility(View.GONE)
            }
        }
    }

    /**
     * Delivered on the main thread, so UI work and activity starts can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event<Picture>) {
        Log.d(TAG, "onMessageEvent: event = $event")
        styleBean?.let { styleBean ->
            val index = position ?: return@let
            val appearanceBean = styleBean.appearance[index]

            // fromAiPhoto only chooses the tracking prefix, "home2submit_" or "style2submit_". The
            // flow below is the same for both.
            if (fromAiPhoto) {
                Tracker.track(
                    requireContext(),
                    eventName = EventNames.submitEvent(),
                    params = mapOf(EventNames.submitEvent() to "home2submit_" + appearanceBean.id),
                )
            } else {
                Tracker.track(
                    requireContext(),
                    eventName = EventNames.submitEvent(),
                    params = mapOf(EventNames.submitEvent() to "style2submit_" + appearanceBean.id),
                )
            }

            if (UserManager.isVip()) {
                // The processed screen opens only once the style list has loaded. Otherwise the
                // event does nothing.
                if (vm.styleBeans.value != null) {
                    AiPhotoProcessedActivity.start(
                        requireContext(),
                        dealStyleBeans(),
                        event.data.uri,
                        index,
                    )
                }
            } else {
                // A non-VIP user picking an advanced appearance goes to the buy page before any
                // free-count or ad check.
                if (appearanceBean.is_advanced == ChuZhanAppearance.AdvancedYes) {
                        openBuyPage(requireContext(), appearanceBean)
                    return
                }
                if (UserManager.aiFunHasFreeCount()) {
                    // The adShow event is logged whether or not the ad was shown. Only a shown ad
                    // leads to the processed screen, and a failed one shows a toast.
                    AdHelper.showRewardAd(requireActivity()) { shown ->
                        Tracker.track(
                            requireContext(),
                            eventName = EventNames.adEvent(),
                            params = mapOf(EventNames.adEvent() to "adShow_" + appearanceBean.id),
                        )
                        // Launching in lifecycleScope ties the activity start or toast to this
                        // fragment's lifecycle.
                        lifecycleScope.launch {
                            if (shown) {
                                if (vm.styleBeans.value != null) {
                                    AiPhotoProcessedActivity.start(
                                        requireContext(),
                                        dealStyleBeans(),
                                        event.data.uri,
                                        index,
                                    )
                                }
                            } else {
                                Toast.makeText(requireContext(), getString(R.string.ad_load_failed), Toast.LENGTH_SHORT).show()
                            }
                        }

                    }
                } else {
                    // With no free count left, a non-advanced appearance also goes to the buy
                    // page.
                    openBuyPage(requireContext(), appearanceBean)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * These fields are static, so every instance and caller shares one selection.
     */
    companion object {
        public var position: Int? = null
        public var styleBean: ChuZhanStyleBean? = null
        public var fromAiPhoto: Boolean = true
        private const val TAG = "AiPhotoFragment"
    }
}
