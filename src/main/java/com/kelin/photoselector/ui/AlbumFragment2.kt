package com.kelin.photoselector.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.RecyclerView
import app.event.AiAudioMsgEvent
import app.event.AiMsgEvent
import app.event.AiVideoMsgEvent
import com.bumptech.glide.Glide
import com.ellerix.main.R
import com.kelin.photoselector.PhotoSelector
import com.kelin.photoselector.databinding.FragmentKelinPhotoSelectorAlbum2Binding
import com.kelin.photoselector.loader.MediaLoadCallback
import com.kelin.photoselector.model.Album
import com.kelin.photoselector.model.AlbumType
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import com.kelin.photoselector.utils.Constant
import com.kelin.photoselector.utils.DialogUtils
import unnamed.LimitDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * The selector's local tab: the device's photos (or videos, or audio files) newest first, in a
 * grid. A tap on a file picks it when one file is asked for; with more, taps mark files and the
 * done button picks the marked ones. A picked photo is copied (as JPEG, at most 2000 pixels a
 * side) into PhotoSelector's cache folder and announced with an AiMsgEvent; a video with an
 * AiVideoMsgEvent, an audio file with an AiAudioMsgEvent. Photos in another format than JPEG,
 * PNG or WebP are refused with a message. One photo for a model goes through the model's checks
 * (PictureTarget), which copy and announce it or show the limit dialog.
 */
class AlbumFragment2 : Fragment() {

    private var binding: FragmentKelinPhotoSelectorAlbum2Binding? = null

    private val albumType by lazy { AlbumType.typeOf(requireArguments().getInt(KEY_ALBUM_TYPE)) }
    private val maxLength by lazy { requireArguments().getInt(KEY_MAX_LENGTH, 1) }
    private val maxDuration by lazy { requireArguments().getLong(KEY_MAX_DURATION) }
    private val psModel by lazy { requireArguments().getParcelable<ImagePsModel>(KEY_MODEL) }

    private val pictures = ArrayList<Picture>()
    private val selected = ArrayList<Picture>()
    private val adapter = PictureAdapter()

    /** Shown while a picked photo is loaded and checked; the checks dismiss it. */
    internal val loadingDialog by lazy { DialogUtils.BuilderLoading(requireContext()) }

    /** Tells why a picked photo is refused, with the model's limits. */
    internal val limitDialog by lazy {
        LimitDialog(requireContext()).apply {
            setOnConfirmListener(object : LimitDialog.OnConfirmListener {
                override fun ok() = dismiss()
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentKelinPhotoSelectorAlbum2Binding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vb = binding ?: return
        vb.rvKelinPhotoSelectorPhotoListView.layoutManager = AlbumFragment2ListLayoutManager(requireContext(), 3)
        vb.rvKelinPhotoSelectorPhotoListView.adapter = adapter
        vb.ivKelinPhotoSelectorFinish.setOnClickListener { finish() }
        vb.btnKelinPhotoSelectorDone.visibility = if (maxLength > 1) View.VISIBLE else View.GONE
        vb.btnKelinPhotoSelectorDone.setOnClickListener { if (selected.isNotEmpty()) pick(ArrayList(selected)) }
        LoaderManager.getInstance(this).initLoader(
            albumType.type, null,
            MediaLoadCallback(requireContext(), maxDuration, albumType.type) { albums -> onAlbumSelected(albums.firstOrNull()) }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows the files of [album] (the first album holds them all) that this pick asks for. */
    internal fun onAlbumSelected(album: Album?) {
        binding?.tvKelinPhotoSelectorPageTitle?.text = album?.name ?: ""
        pictures.clear()
        album?.pictures?.filterTo(pictures) { it.matches() }
        adapter.notifyDataSetChanged()
    }

    private fun Picture.matches(): Boolean = when (albumType) {
        AlbumType.PHOTO -> type == PictureType.PHOTO && extension() !in audioExtensions
        AlbumType.VIDEO -> type == PictureType.VIDEO
        AlbumType.PHOTO_VIDEO -> extension() !in audioExtensions
        AlbumType.AUDIO -> extension() in audioExtensions
    }

    private fun Picture.extension() = uri.substringAfterLast('.', "").lowercase(Locale.ROOT)

    private fun onPictureClick(picture: Picture) {
        val model = psModel
        if (maxLength <= 1 && model != null && albumType != AlbumType.AUDIO && picture.type == PictureType.PHOTO) {
            // The model's checks (PictureTarget) decide, copy and announce the photo.
            loadingDialog.show()
            Glide.with(this).asBitmap().load(File(picture.uri)).into(PictureTarget(model, picture, this))
            return
        }
        if (maxLength <= 1) {
            pick(listOf(picture))
            return
        }
        if (!selected.remove(picture)) {
            if (selected.size >= maxLength) return
            selected += picture
        }
        adapter.notifyDataSetChanged()
    }

    private fun pick(picked: List<Picture>) {
        val refused = picked.filter { it.type == PictureType.PHOTO && albumType != AlbumType.AUDIO && it.extension() !in photoExtensions }
        if (refused.isNotEmpty()) {
            Toast.makeText(requireContext(), psModel?.limit ?: getString(R.string.unqualified_photo), Toast.LENGTH_SHORT).show()
            EventBus.getDefault().post(AiMsgEvent(refused.first()).apply { isSuccess = false })
            return
        }
        lifecycleScope.launch {
            val ready = withContext(Dispatchers.IO) { picked.map { if (it.type == PictureType.PHOTO && albumType != AlbumType.AUDIO) copyPhoto(it) else it } }
            if (maxLength > 1) {
                PhotoSelector.onPicturesPicked(ready)
            } else {
                val picture = ready.first()
                val event: Any = when (albumType) {
                    AlbumType.VIDEO -> AiVideoMsgEvent(picture)
                    AlbumType.AUDIO -> AiAudioMsgEvent(picture)
                    else -> if (picture.type == PictureType.VIDEO) AiVideoMsgEvent(picture) else AiMsgEvent(picture)
                }
                EventBus.getDefault().post(event)
            }
            finish()
        }
    }

    /** The JPEG copy of a picked photo in the selector's cache folder; its path becomes the picture's path. */
    private fun copyPhoto(picture: Picture): Picture {
        val bitmap = scaleBitmapIfNeeded(BitmapFactory.decodeFile(picture.uri)) ?: return picture
        val file = File(PhotoSelector.requireCacheDir, "result_${System.currentTimeMillis()}_${Constant.suffixName}")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        picture.path = file.absolutePath
        return picture
    }

    /** The bitmap scaled down so that its longer side is at most 2000 pixels. */
    internal fun scaleBitmapIfNeeded(bitmap: Bitmap?): Bitmap? {
        bitmap ?: return null
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= maxSide) return bitmap
        val scale = maxSide.toFloat() / longer
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }

    internal fun finish() {
        activity?.finish()
    }

    private inner class PictureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = parent.resources.displayMetrics.widthPixels / 3
            val view = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setPadding(2, 2, 2, 2)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount() = pictures.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val picture = pictures[position]
            val view = holder.itemView as ImageView
            view.alpha = if (picture in selected) 0.5f else 1f
            if (picture.extension() in audioExtensions) {
                view.setImageResource(android.R.drawable.ic_media_play)
            } else {
                Glide.with(view).load(File(picture.uri)).into(view)
            }
            view.setOnClickListener { onPictureClick(picture) }
        }
    }

    companion object {
        private const val KEY_ALBUM_TYPE = "album_type"
        private const val KEY_MAX_LENGTH = "max_length"
        private const val KEY_ID = "id"
        private const val KEY_MAX_DURATION = "max_duration"
        private const val KEY_MODEL = "model"
        private const val maxSide = 2000
        private val photoExtensions = setOf("jpg", "jpeg", "png", "webp")
        private val audioExtensions = setOf("mp3", "wav", "m4a", "aac", "ogg", "amr")

        fun newInstance(albumType: AlbumType, maxLength: Int, id: Int, maxDuration: Long, psModel: ImagePsModel?) =
            AlbumFragment2().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ALBUM_TYPE, albumType.type)
                    putInt(KEY_MAX_LENGTH, maxLength)
                    putInt(KEY_ID, id)
                    putLong(KEY_MAX_DURATION, maxDuration)
                    putParcelable(KEY_MODEL, psModel)
                }
            }
    }
}
