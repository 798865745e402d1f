// Stand-in for Google Play Games Services (v1 API) AchievementsClient, not the real library; written for this project.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AchievementsClient {

    private final Games.Record record;

    AchievementsClient(Games.Record record) {
        this.record = record;
    }

    public void unlock(String id) {
        synchronized (record) {
            record.unlockedAchievements.add(id);
        }
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent());
    }
}
