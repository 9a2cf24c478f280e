package com.ellerix.main.dv.fragment

import app.ui.NoteDialog

class LibraryVideoFragmentDeleteListener(private val fragment: LibraryVideoFragment):
    NoteDialog.NoteListener {
    // The cancel button confirms deletion of all checked jobs
    override fun clickCancel() {
        // Ids are joined with a trailing comma. For example, checked jobs 3 and 7 give "3,7,".
        var idList = ""
        fragment.list.forEach {
            if (it.isCheck) {
                idList+="${it.id},"
            }
        }
        fragment.showLoading()
        fragment.vm?.deleteJobs(idList)
    }

    // The row is kept: its mark is dropped, so the next delete takes only its own row.
    override fun clickYes() {
        fragment.list.forEach { it.isCheck = false }
    }
}
