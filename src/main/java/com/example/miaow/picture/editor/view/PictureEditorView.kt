package com.example.miaow.picture.editor.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture editor's canvas, which the editor layouts place. The classes that draw on it
 * (RemoveObjectsFragment, MyTestActivity) stay out of the build (see the README), so it shows its
 * image as a plain image view.
 */
class PictureEditorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
