/*
 * Builds the two navigation actions that lead away from the sub-categories screen. The game action
 * carries categoryId through CategoryDirections, and the more-apps action carries no arguments.
 */
package top.fenvolin.quiz.ui.categories.sub;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import top.fenvolin.quiz.ui.categories.CategoryDirections;
import top.fenvolin.travel.R;

public class SubsFragmentDirections {
    public static NavDirections actionSubsFragmentToGameFragment(long categoryId) {
        return new CategoryDirections(R.id.action_subsFragment_to_gameFragment, categoryId);
    }

    public static NavDirections actionSubsFragmentToMoreAppsFragment() {
        return new ActionOnlyNavDirections(R.id.action_subsFragment_to_moreAppsFragment);
    }
}
