/*
 * Shows a two-tab album picker. A TabLayout is linked to a ViewPager2 whose pages come from
 * AlbumPagerAdapter. The adapter is given the album type, selection limit, id, duration limit, the
 * ImagePsModel and optional scene data, all read from the intent. createIntent writes these extras
 * under the same keys that setupTabLayout reads, so keys and types must change together on both
 * sides. onCreate needs the "model" extra; without it the activity finishes before any layout
 * exists. The pager then opens without animation on position 1, the tab labelled with
 * R.string.scene.
 */
package com.kelin.photoselector.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ellerix.main.R
import com.kelin.photoselector.model.AlbumType
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.SceneData
import com.kelin.photoselector.ui.adapter.AlbumPagerAdapter

class PhotoSelectorWithTabsActivity : AppCompatActivity() {
    
    /**
     * Assigned only in setupTabLayout; reading it before that throws.
     */
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private var pagerAdapter: AlbumPagerAdapter? = null
    /**
     * Set in onCreate only when the "model" extra is present; it stays uninitialised on the
     * early-finish path.
     */
    lateinit var psModel: ImagePsModel

    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatus()
        
        // Without a "model" extra, the activity finishes before the layout and tabs are set up.
        val psModel = intent.getParcelableExtra<ImagePsModel>("model") ?: run {
            finish()
            return
        }

        // The local val shadows this property, so the assignment needs the explicit this.
        this.psModel = psModel
        supportActionBar?.hide()

        setContentView(R.layout.activity_photo_selector_with_tabs)
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // The !! fails fast if the layout lacks these views, whereas the back arrow below uses ?.
        // and is simply skipped when absent.
        tabLayout = findViewById<TabLayout>(R.id.tab_layout)!!
        viewPager = findViewById<ViewPager2>(R.id.view_pager)!!
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            finish()
        }

        // Null when createIntent got null sceneData, because that extra is then never put.
        val sceneData = intent.getParcelableArrayListExtra<SceneData>(KEY_SCENE_DATA)

        // 请求参数
        val albumType = AlbumType.typeOf(intent.getIntExtra(KEY_ALBUM_TYPE, AlbumType.PHOTO.type))
        // Missing extras fall back to the PHOTO album type, a limit of 1, id 0 and duration 0.
        val maxLength = intent.getIntExtra(KEY_MAX_LENGTH, 1)
        val id = intent.getIntExtra(KEY_ID, 0)
        val maxDuration = intent.getLongExtra(KEY_MAX_DURATION, 0L)

        pagerAdapter = AlbumPagerAdapter(
            this@PhotoSelectorWithTabsActivity,
            id, albumType, maxLength, maxDuration,psModel, sceneData
        )
        // The adapter must be set before the mediator is attached, because
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter.
        viewPager.adapter = pagerAdapter

        // 连接TabLayout和ViewPager2
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.local)
                // Any position beyond 1 gets an empty label.
                1 -> getString(R.string.scene)
                else -> ""
            }
        }.attach()
        
        // 设置当前Tab
        viewPager.setCurrentItem(1, false)
    }

    companion object {

        private const val KEY_ALBUM_TYPE = "key_album_type"
        private const val KEY_MAX_LENGTH = "key_max_length"
        private const val KEY_ID = "key_id"
        private const val KEY_MAX_DURATION = "key_max_duration"
        /**
         * Public, unlike the other keys, so code outside this class can read the scene data extra
         * by name.
         */
        const val KEY_SCENE_DATA = "scene_data"

        /**
         * A null psModel is still written as "model", which makes onCreate finish at once.
         */
        internal fun createIntent(
            context: Context,
            albumType: AlbumType,
            maxLength: Int,
            id: Int,
            maxDuration: Long,
            psModel: ImagePsModel?,
            sceneData: ArrayList<SceneData>?
        ): Intent {
            val intent = Intent(
                context,
                PhotoSelectorWithTabsActivity::class.java
            )

            intent.putExtra("model", psModel)
            intent.putExtra(KEY_ALBUM_TYPE, albumType.type)
            intent.putExtra(KEY_MAX_LENGTH, maxLength)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_MAX_DURATION, maxDuration)
            // The scene list is added only when non-null.
            sceneData?.let {
                intent.putParcelableArrayListExtra(KEY_SCENE_DATA, it)
            }
            return intent
        }
    }

    /**
     * Same steps as in MyVideoPlayActivity, except the status bar colour is set inline.
     */
    fun setTranslucentStatus() {
        // 设置标志位
        // 先清除FLAG_TRANSLUCENT_STATUS的标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 添加FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 设置状态栏全屏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // 注意:    添加完上面标志位之后最后一步直接再加这个设置颜色的方法就可以了
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility
        window.statusBarColor = Color.TRANSPARENT
    }
}
