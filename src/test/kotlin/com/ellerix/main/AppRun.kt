package com.ellerix.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.LocalServer
import java.io.File
import org.junit.Assert.assertTrue
import com.ellerix.main.dv.fragment.waitFor
import com.ellerix.main.dv.fragment.opened
import com.ellerix.main.dv.activity.DvMainActivity

/**
 * Runs the app in Robolectric as Android starts it, against the server stand-in on loopback: the
 * Application from the manifest (Robolectric creates it), then the activity the launcher intent
 * resolves to, then each activity the running one starts.
 */
object AppRun {
    private val stand: LocalServer by lazy { LocalServer().start() }

    /** The stand-in, made the app's host again (a test class before may have pointed the app at its own). */
    val server: LocalServer get() = stand.useAsAppHost()
    val screens = File("target/screens")

    /** The launcher activity, resolved from the manifest and started with the launcher's intent. */
    fun launch(): Activity {
        server
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        return start(intent.setClassName(info.packageName, info.name))
    }

    /** A start from the launcher, through the splash's timer, to the main screen. */
    fun launchToMain(): DvMainActivity {
        val splash = launch()
        settle(3500)
        return next(splash, DvMainActivity::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity = open(intent, Class.forName(intent.component!!.className) as Class<Activity>).also { settle(200) }

    /** The screen that [from] has just started (a [type]), built with the intent the app made. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent? = shadowOf(from).nextStartedActivity
        assertTrue("started ${intent?.component}", intent?.component?.className == type.name)
        return open(intent!!, type)
    }

    /** Builds and shows [type] for [intent], kept in `opened` so that the test's closeMains() closes it. */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /** Runs the main looper for [millis] while requests and background work go on in real time. */
    fun settle(millis: Long) {
        var turns = millis / 20
        waitFor(600, 20) { --turns <= 0 }
    }

    /** What [activity] shows (and its dialog, if one is up): a PNG and the view tree as text. */
    fun dump(activity: Activity, name: String) {
        screens.mkdirs()
        draw(activity.window.decorView, File(screens, "$name.png"))
        val text = StringBuilder()
        tree(activity.window.decorView, "", text)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            draw(dialog.window!!.decorView, File(screens, "$name-dialog.png"))
            text.append("dialog ${dialog.javaClass.simpleName}\n")
            tree(dialog.window!!.decorView, "  ", text)
        }
        File(screens, "$name.txt").writeText(text.toString())
    }

    private fun draw(view: View, file: File) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun tree(view: View, indent: String, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append(indent).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) tree(view.getChildAt(i), "$indent  ", out)
    }
}
