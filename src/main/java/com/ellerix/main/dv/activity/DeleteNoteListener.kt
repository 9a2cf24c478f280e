/*
 * On this note dialog, yes does nothing, while cancel shows loading and deletes the job with the
 * activity's current info id.
 */
package com.ellerix.main.dv.activity

import app.ui.NoteDialog

class DeleteNoteListener(private val activity: PlayActivity):NoteDialog.NoteListener {
    override fun clickYes() {
    }


    override fun clickCancel() {
        activity.showLoading()
        activity.vm.deleteJob(activity.info!!.id)
    }
}
