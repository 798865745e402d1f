// Stand-in for Google Play Games Services (v1 API) LeaderboardsClient, not the real library; written for this project.
// Keeps the best submitted score per leaderboard; time span and collection are ignored.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class LeaderboardsClient {

    private final Games.Record record;

    LeaderboardsClient(Games.Record record) {
        this.record = record;
    }

    public void submitScore(String leaderboardId, long score) {
        synchronized (record) {
            Long best = record.bestScores.get(leaderboardId);
            if (best == null || score > best) record.bestScores.put(leaderboardId, score);
        }
    }

    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(
            String leaderboardId, int timeSpan, int collection) {
        final Long best;
        synchronized (record) {
            best = record.bestScores.get(leaderboardId);
        }
        LeaderboardScore score = best == null ? null : new LeaderboardScore() {
            @Override
            public long getRawScore() {
                return best;
            }
        };
        return Tasks.forResult(new AnnotatedData<>(score));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent());
    }
}
