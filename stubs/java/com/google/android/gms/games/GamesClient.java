// Stand-in for Google Play Games Services (v1 API) GamesClient, not the real library; written for this project.
// Shows no pop-ups, so the view is not kept.
package com.google.android.gms.games;

import android.view.View;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesClient {

    GamesClient() {
    }

    public Task<Void> setViewForPopups(View view) {
        return Tasks.forResult(null);
    }
}
