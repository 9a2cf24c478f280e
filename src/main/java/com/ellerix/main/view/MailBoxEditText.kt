/*
 * Turns an edit text into an e-mail field with suggestions. Once a RecyclerView is bound, every
 * text change joins the name typed before "@" with each listed domain that starts with the text
 * after it, ignoring case. The matches go to the list's adapter, and the list is shown only when
 * there is at least one. Tapping a suggestion puts it in the field with the cursor at its end.
 */
package com.ellerix.main.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.MailBoxNameAdapter

/**
 * The e-mail field of the account screens. Bound to a list (bindForecast), it offers the typed name
 * with the common mail domains that match what follows the "@"; a tap on one fills the field.
 */
class MailBoxEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private val domains = listOf("gmail.com", "yahoo.com", "outlook.com", "hotmail.com", "icloud.com", "aol.com")

    fun bindForecast(list: RecyclerView) {
        val adapter = MailBoxNameAdapter(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Hidden until a text change yields a suggestion.
        list.visibility = View.GONE
        adapter.onItemClick = { _, item, _ ->
            setText(item)
            setSelection(item.length)
            list.visibility = View.GONE
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                val name = text.substringBefore("@")
                val typedDomain = text.substringAfter("@", "")
                // An empty name, or a field without focus, gives no suggestions. Dropping an exact
                // match hides the list once a full address is typed, including right after a tap
                // sets it.
                val names = if (name.isEmpty() || !hasFocus()) emptyList() else domains
                    .filter { it.startsWith(typedDomain, true) }
                    .map { "$name@$it" }
                    .filter { it != text }
                adapter.setData(names)
                list.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
            }
        })
    }
}
