/*
 * Shows the signed-in user's generated videos in a list fed by DvMainViewModel. The view model is
 * taken from the app-wide owner, so the same instance and its paging outlive this fragment.
 * initView wires up pull-to-refresh, load-more and the observers. Each jobListLiveData emission
 * replaces list in place and redraws LibraryAdapter, which holds that same list. The internal row
 * methods look rows up with getOrNull. Deletions made in the player arrive over EventBus, which is
 * registered in initView and unregistered in onDestroy.
 */
package com.ellerix.main.dv.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dv.viewmodel.DvMainViewModel
import app.ui.NoteDialog
import app.util3.CodeTable
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.App
import com.ellerix.main.R
import com.ellerix.main.databinding.FragmentLibraryVideoBinding
import com.ellerix.main.dv.activity.AddTimeActivity
import com.ellerix.main.dv.activity.CreateActivity
import com.ellerix.main.dv.activity.CreateNewVideoActivity
import com.ellerix.main.dv.activity.PlayActivity
import com.ellerix.main.dv.adapter.LibraryAdapter
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.dialog.ReGenerateDialog
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The user's videos, the first page of the Library tab (LibraryFragment): the job list of the
 * app-wide DvMainViewModel in LibraryAdapter rows, with the row actions its helpers
 * (LibraryVideoFragmentAdapter*, the delete and regenerate listeners) hand back here.
 */
class LibraryVideoFragment : BaseMVVMFragment<Any>() {
    /**
     * Null until initViewModel runs; initView returns at once while it is still null.
     */
    internal var vm: DvMainViewModel? = null
    /**
     * Shared with the adapter: each emission clears and refills it in place before
     * notifyDataSetChanged.
     */
    internal val list = mutableListOf<Jobs.JobInfo>()
    internal lateinit var mBinding: FragmentLibraryVideoBinding
    /**
     * The view model's auto-fetch job, started in initView and cancelled in onDestroy.
     */
    private var autoGetJob: Job? = null

    /** The row whose regenerate dialog is open. */
    private var position = -1

    /**
     * Lazy, because requireContext works only once the fragment is attached.
     */
    private val adapter by lazy {
        LibraryAdapter(
            requireContext(), list,
            LibraryVideoFragmentAdapterDelete(this), LibraryVideoFragmentAdapterAgain(this),
            LibraryVideoFragmentAdapterAddTime(this), LibraryVideoFragmentAdapterRePrompt(this),
            LibraryVideoFragmentAdapterExtend(this), LibraryVideoFragmentAdapterCopyLink(this),
            LibraryVideoFragmentAdapterJobInfo(this)
        )
    }

    private val deleteDialog by lazy {
        NoteDialog(requireContext(), LibraryVideoFragmentDeleteListener(this)).apply {
            setMessage(getString(R.string.delete_video_from_library))
            setCancelText(getString(R.string.yes))
            setConfirmText(getString(R.string.cancel))
        }
    }
    private val reGenerateDialog by lazy {
        ReGenerateDialog(requireContext(), LibraryVideoReGenerateClickListener(this))
    }

    override fun initViewModel(): ViewModel? {
        // Scoped to App.instance.appOwner, so any screen that asks the same owner gets this view
        // model.
        vm = ViewModelProvider(App.instance.appOwner)[DvMainViewModel::class.java]
        return vm
    }

    override fun setRootLayout(): View {
        isImmersive = false
        mBinding = FragmentLibraryVideoBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        val vm = vm ?: return
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        autoGetJob = vm.getAutoVideoJob()
        mBinding.recycleView.adapter = adapter
        mBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.refreshLayout.setOnRefreshListener {
            // When signed out, a pull only stops the spinner; when signed in, it reloads from page
            // 1.
            if (UserManager.isLogin()) vm.loadJobs(1) else mBinding.refreshLayout.finishRefresh()
        }
        // The view model's page has moved on past the last page it loaded.
        mBinding.refreshLayout.setOnLoadMoreListener { vm.loadJobs() }
        vm.jobListLiveData.observe(viewLifecycleOwner, LibraryVideoObserver { jobs ->
            hideLoading()
            @Suppress("UNCHECKED_CAST")
            val jobs = jobs as? List<Jobs.JobInfo> ?: return@LibraryVideoObserver
            // Load-more stays enabled only while the view model reports more pages.
            mBinding.refreshLayout.setEnableLoadMore(vm.hasMore.get())
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.finishRefresh()
            list.clear()
            list.addAll(jobs)
            adapter.notifyDataSetChanged()
            mBinding.llEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // Runs the finished-job check on the IO dispatcher, off the main thread, with the
            // emitted jobs.
            lifecycleScope.launch(Dispatchers.IO) { checkFinishedJobs(jobs) }
        })
        // A delete answers here: the list is loaded again from its first page.
        vm.loadingState.observe(viewLifecycleOwner, LibraryVideoObserver {
            hideLoading()
            // Only a true state reloads the list; false or null only hides the loading view.
            if (it == true) vm.loadJobs(1)
        })
    }

    override fun onResume() {
        super.onResume()
        // A list already on screen is not reloaded on resume; an empty one is, when the user is
        // signed in.
        if (list.isEmpty() && UserManager.isLogin()) vm?.loadJobs(1)
    }

    /** The player deleted a video (postType 1): the list is loaded again from its first page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJobDeleted(info: Jobs.JobInfo) {
        if (info.postType == 1) vm?.loadJobs(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        autoGetJob?.cancel()
        autoGetJob = null
    }

    internal fun internalDelete(position: Int) {
        // Marks the row before the dialog opens. A position outside list marks nothing, but the
        // dialog still shows.
        list.getOrNull(position)?.isCheck = true
        deleteDialog.show()
    }

    internal fun internalAgain(position: Int) {
        // reGenerate reads the row at this position.
        this.position = position
        reGenerateDialog.show()
    }

    internal fun internalAddTime(position: Int) {
        list.getOrNull(position)?.let { AddTimeActivity.openReGeneratePage(requireContext(), it) }
    }

    internal fun interRePrompt(position: Int) {
        // Opens nothing when the row is missing or its job has no param.
        list.getOrNull(position)?.param?.let { CreateActivity.openReGeneratePage(requireContext(), it) }
    }

    internal fun internalExtend(position: Int) {
        val job = list.getOrNull(position) ?: return
        // Without a current page config from CodeTable, the extend screen does not open.
        CodeTable.instance.getCurrentPageConfig()?.let {
            CreateNewVideoActivity.openLibraryVideoExtend(requireContext(), it, job)
        }
    }

    internal fun copyLink(link: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
    }

    internal fun toPreview(info: Jobs.JobInfo) {
        // PlayActivity receives the whole job under the extra key "info".
        startActivity(Intent(requireContext(), PlayActivity::class.java).putExtra("info", info))
    }

    /** Asks the server to make the chosen job again; false when no new job came of it. */
    internal suspend fun reGenerate(): Boolean {
        // With no row at position, no call is made and the result is false.
        val info = list.getOrNull(position) ?: return false
        // -1 means no new job. The result is true only once idHolder holds another value, which
        // onRegenerateResult or RegenerateErrorCallback, both handed idHolder, can set.
        val idHolder = Ref.LongRef().apply { element = -1L }
        var result: GenerateId? = null
        var answered = false
        Api.with(DreamVidApi::class.java).reGenerate(info.id.toInt())
            .successFun { result = it; answered = true }
            .error { code, msg -> RegenerateErrorCallback(idHolder, this).invoke(code, msg ?: "") }
        // onRegenerateResult runs only after a success answer, with the result that answer
        // carried.
        if (answered) onRegenerateResult(result, idHolder)
        return idHolder.element != -1L
    }

    /** Polls one job again, so that a regenerated job shows its progress. */
    internal fun queryJobById(id: String) {
        // A non-numeric id does nothing: "125" resets job 125, while "abc" is ignored.
        id.toIntOrNull()?.let { vm?.resetJob(it) }
    }
}
