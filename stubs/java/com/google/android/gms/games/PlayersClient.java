// Stand-in for Google Play Games Services (v1 API) PlayersClient, not the real library; written for this project.
// The current player is the signed-in account, named by its display name.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayersClient {

    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        final String name = account.getDisplayName();
        return Tasks.forResult((Player) new Player() {
            @Override
            public String getDisplayName() {
                return name;
            }
        });
    }
}
