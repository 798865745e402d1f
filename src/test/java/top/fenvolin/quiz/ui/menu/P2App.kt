package top.fenvolin.quiz.ui.menu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.splash.SplashFragment
import top.fenvolin.travel.R

/** MainActivity as the program starts it (with a ContentServer rule up), and the way to the menu. */
internal class P2App {
    lateinit var activity: MainActivity

    fun toMenu(): MainActivity {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        idle()
        click(text(R.string.accept_terms))
        val start = (fragment() as SplashFragment).binding!!.startButton
        waitUntil { start.visibility == View.VISIBLE }
        click(start)
        waitUntil { destination() == R.id.menuFragment }
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitUntil(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // time passes as it waits
            if (done()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting")
            Thread.sleep(20)
        }
    }

    fun click(view: View) { view.performClick(); idle() }
    fun fragment() = navHost().childFragmentManager.primaryNavigationFragment!!
    fun destination(): Int? = navHost().navController.currentDestination?.id
    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    fun view(id: Int, root: View = activity.window.decorView): View = root.findViewById(id)!!
    fun text(res: Int = 0, text: String = activity.getString(res), root: View = activity.window.decorView): View =
        find(root) { it is TextView && it.text.toString() == text } ?: throw AssertionError("No view shows \"$text\"")

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
