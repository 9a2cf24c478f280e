/*
 * Shows the scene list passed in the fragment arguments as a three-column grid and lets the user
 * pick scenes through SceneAlbumAdapter, capped at maxLength. The generate button is enabled only
 * while something is selected. Clicking it hands the selection to onSelectionChanged, which by
 * default posts an AiMsgEvent for the first scene and finishes the host activity. onCreate reads
 * the arguments, then onCreateView inflates the binding, then onViewCreated builds the adapter
 * before loading data.
 */
package com.kelin.photoselector.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.event.AiMsgEvent
import com.kelin.photoselector.databinding.FragmentKelinPhotoSelectorAlbumBinding
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import com.kelin.photoselector.model.SceneData
import com.kelin.photoselector.ui.adapter.SceneAlbumAdapter
import org.greenrobot.eventbus.EventBus

/**
 * 场景相册选择Fragment。
 */
class SceneAlbumFragment : Fragment() {
    private val TAG = "SceneAlbumFragment"
    private var _binding: FragmentKelinPhotoSelectorAlbumBinding? = null
    /**
     * Throws if read outside the onCreateView–onDestroyView window, because _binding is null then.
     */
    private val binding get() = _binding!!
    
    /**
     * Assigned in initViews, so clearSelection or getSelectedScenes called before onViewCreated
     * will throw.
     */
    private lateinit var adapter: SceneAlbumAdapter

    private var maxLength = 9
    private var onSelectionChanged: ((List<SceneData>) -> Unit)? = null
    
    // 存储从参数传入的场景数据
    private var sceneDataList: ArrayList<SceneData>? = null

    companion object {
        private const val ARG_SCENE_DATA = "scene_data"

        private const val ARG_MAX_LENGTH = "max_length"
        
        fun newInstance(sceneData: ArrayList<SceneData>?, maxLength: Int): SceneAlbumFragment {
            val fragment = SceneAlbumFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_SCENE_DATA, sceneData)
            args.putInt(ARG_MAX_LENGTH, maxLength)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sceneDataList = it.getParcelableArrayList(ARG_SCENE_DATA)
            // Falls back to 9 when the key is absent.
            maxLength = it.getInt(ARG_MAX_LENGTH,9)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKelinPhotoSelectorAlbumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initViews()
        // The order matters here: initViews must create the adapter before loadSceneData hands it
        // the scenes.
        loadSceneData()
    }

    /**
     * The adapter's selection callback ignores its argument and re-reads the selection from the
     * adapter to refresh the button.
     */
    private fun initViews() {
        binding.lyTitle.visibility = View.GONE
        binding.tvKelinPhotoSelectorModifiedDate.visibility = View.GONE

        // 创建适配器
        adapter = SceneAlbumAdapter(maxLength) { selectedScenes ->
            updateGenerateButton()
        }

        // 设置RecyclerView
        binding.rvKelinPhotoSelectorPhotoListView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@SceneAlbumFragment.adapter
        }

        // 设置生成按钮点击事件
        binding.tvGenerate.setOnClickListener {
            // Delivers the adapter's current selection to whichever listener was set last.
            onSelectionChanged?.invoke(adapter.getSelectedScenes())
        }

        // Replaces any listener a caller set earlier. A listener set after onViewCreated replaces
        // this one instead.
        setOnSelectionChangedListener {
            // 只处理第一个选中的场景：发送事件后关闭页面
            it.forEach {
                // The return below ends the loop after the first scene, so any later selected
                // scenes are ignored. An empty list posts nothing and does not finish the
                // activity.
                val picture = Picture(it.imageUrl, 1024, PictureType.PHOTO, "0", "", "")
                Log.d(TAG, "initViews: pic = " + picture)
                AiMsgEvent(picture).apply {
                    type = 2
                    EventBus.getDefault().post(this)
                }
                requireActivity().finish()
                return@setOnSelectionChangedListener
            }
        }
        
        // 初始化生成按钮状态
        updateGenerateButton()
    }

    /**
     * 加载场景数据
     */
    private fun loadSceneData() {
        // A null list leaves the adapter empty.
        sceneDataList?.let { scenes ->
            // 将数据传递给适配器
            adapter.setSceneData(scenes)
        }

    }

    /**
     * 更新生成按钮状态
     */
    private fun updateGenerateButton() {
        val selectedScenes = adapter.getSelectedScenes()
        // With nothing selected the button is disabled, so the click handler is not reached with
        // an empty selection.
        binding.tvGenerate.isEnabled = selectedScenes.size > 0
    }

    /**
     * 清除所有选择
     */
    fun clearSelection() {
        adapter.clearSelected()
        // Re-evaluates the button state, since clearing can bring the selection to zero.
        updateGenerateButton()
    }

    /**
     * 获取当前选中的场景
     */
    fun getSelectedScenes(): List<SceneData> {
        // toList returns a new list, so callers get a snapshot that later selection changes do not
        // alter.
        return adapter.getSelectedScenes().toList()
    }

    fun setOnSelectionChangedListener(listener: (List<SceneData>) -> Unit) {
        onSelectionChanged = listener
    }
}
