/*
 * Offers a Discord invite link in a dialog that only its close button can dismiss. The join button
 * hands the URL to whichever app handles ACTION_VIEW.
 */
package com.ellerix.main.dv.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogDiscordBinding

class DiscordDialog(val context: Activity) : BaseBindingDialog<DialogDiscordBinding>(context) {
    override fun getViewBinding(): DialogDiscordBinding {
        return DialogDiscordBinding.inflate(layoutInflater)
    }

    companion object {
        private const val TAG = "DiscordDialog"
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        vb.ivClose.setOnClickListener { dismiss() }

        vb.tvJoin.setOnClickListener {
            try{
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://discord.gg/exampleinvite")
                )
                // If no app can handle the intent, startActivity throws and the catch shows a
                // toast instead; the dialog is dismissed on both paths.
                context.startActivity(intent)
                dismiss()

            }catch (e: Exception){
                Toast.makeText(context, "No browser app found to open the link", Toast.LENGTH_SHORT).show()
                dismiss()
            }

        }

    }

}
