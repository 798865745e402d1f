// Stand-in for Google Play Games Services (v1 API) Games, not the real library; written for this project.
// No network: each signed-in account gets an in-memory record of unlocked achievements and
// best leaderboard scores, kept for the life of the process.
package com.google.android.gms.games;

import android.app.Activity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {

    private static final Map<String, Record> RECORDS = new HashMap<>();

    private Games() {
    }

    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClient(recordFor(account));
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(recordFor(account));
    }

    public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
        return new PlayersClient(account);
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient();
    }

    private static synchronized Record recordFor(GoogleSignInAccount account) {
        String key = account.getId() != null ? account.getId() : String.valueOf(account.getEmail());
        Record record = RECORDS.get(key);
        if (record == null) {
            record = new Record();
            RECORDS.put(key, record);
        }
        return record;
    }

    /** One account's progress; guarded by its own lock. */
    static final class Record {
        final Set<String> unlockedAchievements = new HashSet<>();
        final Map<String, Long> bestScores = new HashMap<>();
    }
}
