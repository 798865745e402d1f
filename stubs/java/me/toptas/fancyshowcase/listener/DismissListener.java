// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase) DismissListener, not the real library; written for this project.
package me.toptas.fancyshowcase.listener;

import androidx.annotation.Nullable;

public interface DismissListener {

    void onDismiss(@Nullable String id);

    void onSkipped(@Nullable String id);
}
