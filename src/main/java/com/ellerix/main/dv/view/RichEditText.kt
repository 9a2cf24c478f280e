/*
 * A TextWatcher copies the text before each edit and fires onAtTriggered when a single typed
 * character is '@'. It rolls the edit back if the expanded length goes over maxParsedLength.
 * Assets sit in the text as one placeholder character that carries a TagSpan. getParsedText
 * expands each placeholder to the span's name, so the length limit counts names rather than
 * placeholders. insertAsset, removeAsset and renameAssets set isSettingText so the watcher skips
 * their edits, and insertAsset checks the limit itself before it edits.
 */
package com.ellerix.main.dv.view

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.ellerix.main.dv.bean.UploadAssetBean
import ui.TagSpan

/**
 * 支持 @AssetName 标签嵌入的富文本输入框。
 *
 * 当用户输入 @ 时触发回调，插入资产时将其以 Span 嵌入文本。
 * 提供 [getParsedText] 获取展开后的纯文本以及
 * [getReferencedAssetIds] 获取所有引用的资产 ID。
 */
class RichEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** 输入了 @ 时的回调 */
    var onAtTriggered: (() -> Unit)? = null

    /** 文本变化回调，参数为当前展开文本长度 */
    var onTextChangedListener: ((Int) -> Unit)? = null

    /** 展开后文本最大长度，0 表示不限制 */
    var maxParsedLength: Int = 0

    /**
     * Stays true only while this class edits the text itself, and is reset in finally blocks so an
     * edit that returns early doesn't silence the watcher.
     */
    private var isSettingText = false
    private var lastText: CharSequence? = null

    init {
        // 监听文本变化，检测 @ 触发并更新字数
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (isSettingText) return
                // Copies the text with its spans because s is changed in place. An edit that goes
                // over the limit is reverted to this copy.
                lastText = s?.let { android.text.SpannableStringBuilder(it) }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isSettingText) return
                // Requiring count == 1 limits the trigger to a one-character insertion, so pasting
                // text that contains '@' does not fire it.
                if (count == 1 && s != null && start < s.length) {
                    if (s[start] == '@') {
                        onAtTriggered?.invoke()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (isSettingText) return
                if (s == null) return
                // 用展开后文本长度判断
                val parsedLength = getParsedText().length
                val prev = lastText
                if (maxParsedLength > 0 && parsedLength > maxParsedLength && prev != null) {
                    // 超限 → 回退到上次有效文本
                    isSettingText = true
                    // The replace runs with the flag set so the rollback doesn't re-enter this
                    // watcher. The cursor is then clamped to the restored length.
                    s.replace(0, s.length, prev)
                    isSettingText = false
                    setSelection(kotlin.math.min(s.length, selectionStart))
                    return
                }
                onTextChangedListener?.invoke(parsedLength)
            }
        })
    }

    /**
     * 获取展开后的纯文本。
     * 将每个 Span 替换为其显示文本。
     */
    fun getParsedText(): String {
        val sb = SpannableStringBuilder(text ?: return "")
        val spans = sb.getSpans(0, sb.length, TagSpan::class.java)
        // Spans are replaced from the last one backwards so earlier offsets stay valid. With
        // placeholders at 2 and 5 and the name "cat", position 5 is expanded first, which leaves
        // position 2 unmoved.
        val sorted = spans.sortedWith(Comparator<TagSpan> { a, b -> sb.getSpanStart(b).compareTo(sb.getSpanStart(a)) })
        for (span in sorted) {
            val start = sb.getSpanStart(span)
            val end = sb.getSpanEnd(span)
            sb.replace(start, end, span.name)
        }
        return sb.toString()
    }

    /**
     * 获取输入框中所有被引用的资产 ID。
     */
    fun getReferencedAssetIds(): List<String> {
        val txt = text ?: return emptyList()
        val spans = txt.getSpans(0, txt.length, TagSpan::class.java)
        // Adds one ID per span, so an asset inserted twice is listed twice.
        val ids = ArrayList<String>(spans.size)
        for (span in spans) {
            ids.add(span.assetId)
        }
        return ids
    }

    /**
     * 触摸事件：告诉父布局不要拦截对 RichEditText 内部滚动的触摸。
     * 仅在文本可滚动时锁定父布局。
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // From down until up or cancel, the parent is asked not to intercept, so a drag scrolls
        // this field's own text.
        if (event != null && canScrollVertically(1) || canScrollVertically(-1)) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 插入资产标签 Span，如果光标前的字符是 @ 则将其替换，否则在光标处插入。
     * @return 成功插入返回 true，因字数超限被拒绝返回 false
     */
    fun insertAsset(asset: UploadAssetBean): Boolean {
        if (maxParsedLength > 0) {
            val currentLen = getParsedText().length
            // 检查替换 @ 时的净增长量
            val cursorPos = kotlin.math.max(selectionStart, 0)
            val hasAtToReplace = text != null && cursorPos > 0 && cursorPos <= text!!.length && text!![cursorPos - 1] == '@'
            // The growth is the name plus the trailing space, minus one when an '@' is replaced.
            // For the name "logo" typed after '@', that is 4 + 1 - 1 = 4.
            val netChange = asset.name.length + 1 - (if (hasAtToReplace) 1 else 0)
            if (currentLen + netChange > maxParsedLength) return false
        }
        isSettingText = true
        try {
            val sb = text ?: return false
            val pos = kotlin.math.max(selectionStart, 0)

            val span = TagSpan(asset.id, asset.name, asset.type)
            // U+FFFC is the object replacement character and stands in the text for the tag.
            // EXCLUSIVE_EXCLUSIVE keeps text typed next to it outside the span.
            val display = SpannableStringBuilder("\uFFFC")
            display.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (pos > 0 && sb.length >= pos && sb[pos - 1] == '@') {
                sb.replace(pos - 1, pos, display)
            } else {
                sb.insert(pos, display)
            }

            // selectionStart is read again after the insert, so the space goes wherever the cursor
            // now is.
            sb.insert(kotlin.math.max(selectionStart, 0), " ")
        } finally {
            isSettingText = false
        }
        // 通知字数变化
        onTextChangedListener?.invoke(getParsedText().length)
        return true
    }

    /**
     * 移除指定 asset ID 的标签 Span。
     */
    fun removeAsset(assetId: String) {
        isSettingText = true
        try {
            val sb = text ?: return
            for (span in sb.getSpans(0, sb.length, TagSpan::class.java)) {
                if (span.assetId == assetId) {
                    sb.delete(sb.getSpanStart(span), sb.getSpanEnd(span))
                    // Only the first span found with a matching ID is deleted, together with its
                    // placeholder. The space after it stays.
                    return
                }
            }
        } finally {
            isSettingText = false
        }
    }

    /**
     * 批量重命名资产：重建所有匹配 assetId 的 TagSpan
     */
    fun renameAssets(renameMap: Map<String, String>) {
        if (renameMap.isEmpty()) return
        isSettingText = true
        try {
            val sb = text ?: return
            for (span in sb.getSpans(0, sb.length, TagSpan::class.java)) {
                val newName = renameMap[span.assetId] ?: continue
                val start = sb.getSpanStart(span)
                val end = sb.getSpanEnd(span)
                // The span is swapped for a new one over the same range. The placeholder text does
                // not change, so only the output of getParsedText changes.
                sb.removeSpan(span)
                sb.setSpan(TagSpan(span.assetId, newName, span.type), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } finally {
            isSettingText = false
        }
    }
}
