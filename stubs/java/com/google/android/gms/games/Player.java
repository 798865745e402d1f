// Stand-in for Google Play Games Services (v1 API) Player, not the real library; written for this project.
package com.google.android.gms.games;

public interface Player {

    String getDisplayName();
}
