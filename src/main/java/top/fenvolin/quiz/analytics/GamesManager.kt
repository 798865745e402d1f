/*
 * Connects the quiz to Google Play Games: it signs the player in, reports answers as achievements
 * and a leaderboard score, and publishes sign-in state and player name as LiveData. signIn must
 * run first, because silentSignIn and startSignInIntent both use the sign-in client it creates.
 * Either path ends in onAccountConnected, which creates the achievements, leaderboards, players
 * and games clients. Until that happens, every achievement and leaderboard call does nothing. Each
 * answer goes through onQuestionSolved, which reads the stored streak and the repo's questions and
 * then unlocks tiers or adds points to a cached score.
 */
package top.fenvolin.quiz.analytics

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.Games
import com.google.android.gms.games.GamesClient
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.gms.games.PlayersClient
import com.google.android.gms.tasks.Task
import top.fenvolin.quiz.base.events.Logger
import top.fenvolin.quiz.repos.QuestionsRepo
import top.fenvolin.travel.R

class GamesManager(
    private val prefs: PrefsStore,
    private val resourceProvider: ResourceProvider,
    private val questionsRepo: QuestionsRepo
) {

    /**
     * Returns early unless signedIn holds true, so nothing is recorded or unlocked before an
     * account connects.
     */
    fun onQuestionSolved(categoryId: Long, isSolved: Boolean) {
        Logger.logError(this, "solveQuestion $categoryId e: $isSolved")
        if (signedIn.value != true) return

        val questions = questionsRepo.questions

        // A category counts as solved when all of its questions have a nonzero answered value, and
        // the key count is the total number of categories.
        val mapCategories = questions.groupBy { it.category }
        val groupsSolved = mapCategories.values.count { list ->
            list.all { it.answered != 0L }
        }

        // Only questions with a positive answered value count here.
        val questionsSolved = questions.count { it.answered > 0L }
        var streak = prefs.getInt("solved_streak")
        // For example, a stored streak of 9 and a correct answer give 10, which is saved, scored
        // at 10 points and unlocks the first streak tier. A wrong answer resets the stored streak
        // to 0 and adds no points.
        if (isSolved) {
            streak++
            prefs.putInt("solved_streak", streak)
            updateScore(streak)
            unlockStreakAchievements(streak)
        } else {
            prefs.putInt("solved_streak", 0)
        }
        // Question and category tiers are checked on every answer, right or wrong, because the
        // totals come from the repo rather than from this answer.
        unlockQuestionAchievements(questionsSolved)
        if (groupsSolved > 0) unlockCategoryAchievements(groupsSolved, mapCategories.keys.size)
    }

    /**
     * Each tier n unlocks once groups reaches n, and every lower tier is sent again on each call.
     * For example, 3 solved out of 12 categories unlocks tiers 1 to 3 only, and the last check
     * unlocks the "all" achievement when every category is solved.
     */
    private fun unlockCategoryAchievements(groups: Int, total: Int) {
        Logger.logError(this, "achievementsCategories $groups")
        if (groups > 0) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_1))
        if (groups > 1) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_2))
        if (groups > 2) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_3))
        if (groups > 3) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_4))
        if (groups > 4) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_5))
        if (groups > 5) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_6))
        if (groups > 6) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_7))
        if (groups > 7) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_8))
        if (groups > 8) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_9))
        if (groups > 9) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_10))
        if (groups == total) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_all))
    }

    /**
     * Tiers are reached at 10, 20 and so on up to 100, then at 150, 300, 500, 750 and 1000. For
     * example, 125 solved unlocks the tiers from 10 to 100 but not 150.
     */
    private fun unlockQuestionAchievements(solved: Int) {
        Logger.logError(this, "achievementsQuestions $solved")
        if (solved > 9) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_10))
        if (solved > 19) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_20))
        if (solved > 29) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_30))
        if (solved > 39) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_40))
        if (solved > 49) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_50))
        if (solved > 59) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_60))
        if (solved > 69) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_70))
        if (solved > 79) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_80))
        if (solved > 89) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_90))
        if (solved > 99) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_100))
        if (solved > 149) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_150))
        if (solved > 299) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_300))
        if (solved > 499) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_500))
        if (solved > 749) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_750))
        if (solved > 999) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_1000))
    }

    /**
     * Streak tiers are 10, 20, 30, 40, 50, 70 and 100, so a streak of 65 unlocks the tiers up to
     * 50.
     */
    private fun unlockStreakAchievements(streak: Int) {
        Logger.logError(this, "achievementsStreaks $streak")
        if (streak > 9) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_10))
        if (streak > 19) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_20))
        if (streak > 29) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_30))
        if (streak > 39) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_40))
        if (streak > 49) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_50))
        if (streak > 69) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_70))
        if (streak > 99) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_100))
    }

    /**
     * Builds the client from the games default options plus an email request, then tries a silent
     * sign-in right away.
     */
    fun signIn(activity: Activity) {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
            .requestEmail()
            .build()
        this.signInClient = GoogleSignIn.getClient(
            activity, signInOptions
        )
        silentSignIn(activity)
    }

    /**
     * Stays null until signIn runs, and silentSignIn and startSignInIntent read it.
     */
    private var signInClient: GoogleSignInClient? = null
    /**
     * Set only in onAccountConnected. The safe calls on these clients turn each unlock, score load
     * and submit into nothing while they are null.
     */
    private var achievementsClient: AchievementsClient? = null
    private var leaderboardsClient: LeaderboardsClient? = null
    private var playersClient: PlayersClient? = null
    private var gamesClient: GamesClient? = null

    /**
     * Hands out the mutable LiveData itself, so callers can post to it as well as observe it.
     */
    fun getSignedIn(): MutableLiveData<Boolean> = signedIn
    fun getPlayerName(): MutableLiveData<String> = playerName

    /**
     * Cached leaderboard total. Null means it has not been loaded yet, and updateScore then
     * fetches it before adding points.
     */
    private var score: Long? = null

    /**
     * Has no value until a sign-in attempt finishes. It becomes true on connect and false on a
     * failed silent or interactive sign-in.
     */
    private val signedIn = MutableLiveData<Boolean>()

    private val playerName = MutableLiveData<String>()

    /**
     * Start a sign in activity. To handle the result, call
     * onActivityResult of this class from your Activity's onActivityResult function
     */
    fun startSignInIntent(activity: Activity) {
        val intent = signInClient?.signInIntent
        activity.startActivityForResult(intent, RC_SIGN_IN)
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        activity: Activity
    ) {
        // Only the sign-in request code is handled, so results for RC_UNUSED are ignored.
        if (requestCode == RC_SIGN_IN) {
            Logger.logError(this, "onActivityResult ? $resultCode")
            val result = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed, and the catch block reports
                // that as signed out.
                val signedInAccount = result.getResult(ApiException::class.java)
                Logger.logError(this, "onActivityResult x $signedInAccount")
                onAccountConnected(signedInAccount, activity)
            } catch (e: ApiException) {
                Logger.logError(this, "onActivityResult e ${result.exception?.localizedMessage}")
                e.printStackTrace()
                signedIn.postValue(false)
            }
        }
    }

    /**
     * Try to sign in without displaying dialogs to the user.
     */
    fun silentSignIn(activity: Activity) {
        // The task is null when signIn has not run, so nothing happens and signedIn keeps its
        // previous value.
        val task: Task<GoogleSignInAccount>? = signInClient?.silentSignIn()
        // The listener is tied to the activity, so it is dropped if the activity stops before the
        // task completes.
        task?.addOnCompleteListener(activity) {
            silentSignInResult(activity, it)
        }
    }

    private fun silentSignInResult(activity: Activity, task: Task<GoogleSignInAccount>) {
        // A successful task still goes through onAccountConnected, which ignores a null account.
        if (task.isSuccessful) {
            onAccountConnected(task.result, activity)
        } else {
            Logger.logError(this, "silentSignIn e ${task.exception?.localizedMessage}")
            task.exception?.printStackTrace()
            signedIn.postValue(false)
        }
    }

    /**
     * Points grow with the streak: 1 for a streak of 1, 2 for 2 to 3, 3 for 4 to 5, 5 for 6 to 9,
     * 10 for 10 to 50, and 20 for anything else. For example, a streak of 7 adds 5.
     */
    private fun updateScore(streak: Int) {
        val point = when (streak) {
            1 -> 1L
            2 -> 2L
            3 -> 2L
            4 -> 3L
            5 -> 3L
            in 6..9 -> 5L
            in 10..50 -> 10L
            else -> 20L
        }
        Logger.logError(this, "updateScore $score")
        // On the first scored answer, the player's current leaderboard score is loaded. The method
        // then calls itself, and because score is set by then, the points are added in the else
        // branch.
        if (score == null) {
            // time span and collection variants of the leaderboard
            leaderboardsClient?.loadCurrentPlayerLeaderboardScore(
                resourceProvider.getString(R.string.leaderboard_leaderboard_your_score),
                2,
                0
            )?.addOnSuccessListener { task ->
                Logger.logError(this, "showLeaderBoard ok")
                // A player with no score on this leaderboard yields null, which starts the total
                // at 0.
                val score = task.get()
                // A load that an earlier one has already answered keeps the running total.
                if (this.score == null) setScore(score?.rawScore ?: 0L)
                updateScore(streak)
            }?.addOnFailureListener {
                // When the load fails, score stays null and this answer's points are lost. The
                // next correct answer tries the load again.
                Logger.logError(this, "showLeaderBoard e: ${it.localizedMessage}")
                it.printStackTrace()
            }
        } else {
            // The whole running total is submitted, not the increment.
            score = score?.plus(point)
            Logger.logError(this, "updateScore x $score")
            leaderboardsClient?.submitScore(
                resourceProvider.getString(R.string.leaderboard_leaderboard_your_score),
                score ?: 0
            )
        }
    }

    /**
     * Passing null makes the next scored answer reload the total from the leaderboard.
     */
    fun setScore(s: Long?) {
        score = s
    }

    /**
     * Posts signed-in as true before the clients exist, and creates every client against the given
     * activity and account. Game popups are attached to the activity's main_view.
     */
    private fun onAccountConnected(
        account: GoogleSignInAccount?,
        activity: Activity
    ) {
        Logger.logError(this, "onAccConnected e $account")
        // A null account returns without posting anything, so signedIn keeps its previous value.
        account ?: return
        signedIn.postValue(true)
        achievementsClient = Games.getAchievementsClient(activity, account)
        leaderboardsClient = Games.getLeaderboardsClient(activity, account)
        playersClient = Games.getPlayersClient(activity, account)
        gamesClient = Games.getGamesClient(activity, account)
        gamesClient?.setViewForPopups(activity.findViewById(R.id.main_view))
        playersClient?.currentPlayer?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // On failure, a null name is posted so observers can clear the name they show.
                playerName.postValue(task.result!!.displayName)
            } else {
                Logger.logError(this, "onAccConnected e ${task.exception?.localizedMessage}")
                task.exception?.printStackTrace()
                playerName.postValue(null)
            }
        }
    }

    /**
     * Does nothing when not connected. The result is started with RC_UNUSED, which
     * onActivityResult ignores.
     */
    fun showAchievements(activity: Activity) {
        Logger.logError(this, "showAchievements ?")
        achievementsClient?.achievementsIntent
            ?.addOnSuccessListener {
                Logger.logError(this, "showAchievements ok")
                activity.startActivityForResult(it, RC_UNUSED)
            }
            ?.addOnFailureListener {
                Logger.logError(this, "showAchievements e: ${it.localizedMessage}")
            }
    }

    /**
     * Opens the same leaderboard that updateScore loads and submits to, and does nothing before an
     * account connects.
     */
    fun showLeaderboard(activity: Activity) {
        Logger.logError(this, "showLeaderBoard ?")
        leaderboardsClient?.getLeaderboardIntent(resourceProvider.getString(R.string.leaderboard_leaderboard_your_score))
            ?.addOnSuccessListener {
                Logger.logError(this, "showLeaderBoard ok")
                activity.startActivityForResult(it, RC_UNUSED)
            }
            ?.addOnFailureListener {
                Logger.logError(this, "showLeaderBoard e: ${it.localizedMessage}")
                it.printStackTrace()
            }
    }

    companion object {
        /**
         * onActivityResult matches this code to recognise the interactive sign-in result.
         */
        const val RC_SIGN_IN = 9001
        const val RC_UNUSED = 5001
    }

}
