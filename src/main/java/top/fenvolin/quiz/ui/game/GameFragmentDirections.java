/*
 * Supplies the navigation action from the game screen to the more-apps screen, with no arguments
 * attached.
 */
package top.fenvolin.quiz.ui.game;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import top.fenvolin.travel.R;

public class GameFragmentDirections {
    public static NavDirections actionGameFragmentToMoreAppsFragment() {
        return new ActionOnlyNavDirections(R.id.action_gameFragment_to_moreAppsFragment);
    }
}
