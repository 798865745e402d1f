/*
 * Provides the single navigation action from the splash screen to the menu, as an argument-free
 * ActionOnlyNavDirections built on each call.
 */
package top.fenvolin.quiz.ui.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import top.fenvolin.travel.R;

public class SplashFragmentDirections {
    public static NavDirections actionSplashFragmentToMenuFragment() {
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_menuFragment);
    }
}
