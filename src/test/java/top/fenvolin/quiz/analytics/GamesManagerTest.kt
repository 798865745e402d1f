/*
 * Checks that GamesManager keeps a streak of correct answers only while a Play Games account is
 * connected, and that it reports streak points to the leaderboard as a running total. The account
 * is connected by calling the private onAccountConnected directly, which skips any sign-in UI. The
 * leaderboard score is read back through the Games client for the same activity and account.
 */
package top.fenvolin.quiz.analytics

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.games.Games
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.repos.QuestionsRepo
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GamesManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs = SharedPrefsStore(context)
    // Only the question list is read on this path.
    private val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QuestionsRepo::class.java)) { _, m, _ ->
        if (m.name == "getQuestions") listOf(Question()) else null
    } as QuestionsRepo
    private val games = GamesManager(prefs, ResourceProvider(context), repo)

    @Test
    fun signedInAnswersMoveTheStreakAndTheLeaderboardScore() {
        games.onQuestionSolved(1, true)
        // Before any account is connected, the stored streak stays 0.
        assertEquals("signed out: no streak", 0, prefs.getInt("solved_streak"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val account = GoogleSignInAccount.createDefault()
        GamesManager::class.java.getDeclaredMethod("onAccountConnected", GoogleSignInAccount::class.java, Activity::class.java)
            .apply { isAccessible = true }.invoke(games, account, activity)
        // Idling lets main-thread work posted on connecting finish before answers are counted.
        shadowOf(Looper.getMainLooper()).idle()

        repeat(3) {
            games.onQuestionSolved(1, true)
            // Idling after each answer lets the work it posted run before the next answer.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, prefs.getInt("solved_streak"))
        // Streak points 1 + 2 + 2, sent as the running total.
        val board = Games.getLeaderboardsClient(activity, account)
            .loadCurrentPlayerLeaderboardScore("leaderboard_your_score", 2, 0).result.get()
        assertEquals(5L, board?.rawScore)

        // A wrong answer resets the streak to 0 instead of lowering it by one.
        games.onQuestionSolved(1, false)
        assertEquals(0, prefs.getInt("solved_streak"))
    }
}
