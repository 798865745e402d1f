// Stand-in for Google Play Games Services (v1 API) LeaderboardScore, not the real library; written for this project.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {

    long getRawScore();
}
