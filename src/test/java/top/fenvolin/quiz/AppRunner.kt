package top.fenvolin.quiz

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import top.fenvolin.quiz.repos.ContentServer
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.splash.SplashFragment
import top.fenvolin.travel.R
import java.io.File
import java.net.ServerSocket

/**
 * Shared test helper (a JUnit rule): the stand-in content server on a fixed free port ([stopServer]
 * and [startServer] take it down and up at the same address), MainActivity as the program starts
 * it, and the way from the splash screen to the menu.
 *
 *     @get:Rule val app = AppRunner()
 *     app.toMenu(); app.click(app.view(R.id.x)); app.waitUntil { app.destination() == R.id.y }
 */
class AppRunner : ExternalResource() {
    private val port = ServerSocket(0).use { it.localPort }
    private val server = ContentServer(port)
    private var running = false
    private var scenario: ActivityScenario<MainActivity>? = null
    lateinit var activity: MainActivity

    override fun before() = startServer()

    override fun after() {
        scenario?.close()
        if (running) server.after() else System.clearProperty("quiz.server")
    }

    fun startServer() {
        server.before()
        running = true
    }

    /** The server stops; the app still points at its address. */
    fun stopServer() {
        server.after()
        running = false
        System.setProperty("quiz.server", "http://127.0.0.1:$port/")
    }

    /** Opens MainActivity (the splash screen first). */
    fun launch(): MainActivity {
        scenario?.takeUnless { activity.isFinishing }?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        idle()
        return activity
    }

    /** Recreates the activity as a rotation does: view models stay. */
    fun recreate() {
        scenario!!.recreate().onActivity { activity = it }
        idle()
    }

    /** Launches (unless launched), accepts the terms, waits for the sync and taps Start: the menu shows. */
    fun toMenu(): MainActivity {
        if (scenario == null) launch()
        click(text(R.string.accept_terms))
        val start = (fragment() as SplashFragment).binding!!.startButton
        waitUntil { destination() == R.id.menuFragment || start.visibility == View.VISIBLE }
        if (destination() != R.id.menuFragment) click(start)
        waitUntil { destination() == R.id.menuFragment }
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] (network and IO work finish on their own threads). */
    fun waitUntil(seconds: Int = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting")
            Thread.sleep(20)
            // One frame on the looper clock, so data-binding rebinds (Choreographer frames) run.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        }
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** The screen shown by the navigation host. */
    fun fragment(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    fun navController() = navHost().navController

    fun destination(): Int? = navController().currentDestination?.id

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    /** A view of the screen (or of [root]) by id. */
    fun view(id: Int, root: View = activity.window.decorView): View = root.findViewById(id)!!

    /** The shown view whose text is [res] (or [text]) in [root], the screen by default. */
    fun text(res: Int = 0, text: String = activity.getString(res), root: View = activity.window.decorView): View =
        find(root) { it is TextView && it.text.toString() == text } ?: throw AssertionError("No view shows \"$text\"")

    /** Writes what [root] shows to target/screens/[name].png. */
    fun screenshot(name: String, root: View = activity.window.decorView) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The colour [view] shows at its centre, as drawn on the screen. */
    fun pixel(view: View): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
