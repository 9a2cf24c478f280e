package com.ellerix.main.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.ellerix.main.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every binding class in the build inflates its layout and finds each view it binds there: a layout
 * that is missing, a view missing from it or of another class than the binding casts to, or a view
 * that can't be built under the app's theme fails the test, naming the binding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    private val packages = listOf(
        "com.ellerix.main.databinding",
        "com.kelin.photoselector.databinding",
        "com.example.miaow.picture.databinding",
    )

    /** The binding classes the build compiled, read from the class path's folders. */
    private fun bindingClasses(): List<Class<*>> = packages.flatMap { pkg ->
        javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).listFiles().orEmpty().toList() }
            .map { it.name }
            .filter { it.endsWith("Binding.class") && '$' !in it }
            .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }.distinctBy { it.name }.sortedBy { it.name }

    @Test
    fun everyBindingInflatesItsLayout() {
        val classes = bindingClasses()
        assertTrue("no binding classes found", classes.isNotEmpty())
        for (binding in classes) {
            // a context of its own for each layout, as each screen has one
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
            val inflater = LayoutInflater.from(context)
            val parent = FrameLayout(context)
            try {
                // a <merge> layout's binding inflates into a parent it is given; the others into none
                val three = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (three != null) {
                    three.invoke(null, inflater, parent, false)
                } else {
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                }
            } catch (e: InvocationTargetException) {
                val cause = e.targetException
                throw AssertionError("${binding.simpleName} does not inflate or bind: $cause", cause)
            } catch (e: ReflectiveOperationException) {
                fail("${binding.simpleName}: $e")
            }
        }
    }
}
