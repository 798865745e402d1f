/*
 * Renders the app's first screens headlessly. MainActivity runs under Robolectric with native
 * graphics on a 360 by 640 dp xhdpi screen while the test pumps the main looper for a fixed
 * wall-clock window, then it draws the decor view and walks its tree. collectTexts goes
 * depth-first, parents before children, so texts come out in layout order.
 */
package top.fenvolin.quiz

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import top.fenvolin.quiz.ui.MainActivity
import java.io.File

/**
 * The program's start (README): opens MainActivity under Robolectric, lets it run, and writes what
 * a user would see to target/screens (a PNG and the visible texts). Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val out = File("target/screens").apply { mkdirs() }
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val end = System.currentTimeMillis() + (System.getProperty("quiz.seconds") ?: "8").toLong() * 1000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                // The pause lets network and IO threads post their results before the next idle.
                Thread.sleep(50)
            }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val texts = mutableListOf<String>()
            collectTexts(root, texts)
            File(out, "screen.txt").writeText(texts.joinToString("\n"))
            println("Screen: ${out.absolutePath}/screen.png\n" + texts.joinToString("\n"))
        }
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
