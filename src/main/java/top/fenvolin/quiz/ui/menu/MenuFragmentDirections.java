/*
 * Supplies one navigation action for each destination reachable from the menu screen. Each method
 * wraps a fixed action id from the R class in a new ActionOnlyNavDirections that carries no
 * arguments.
 */
package top.fenvolin.quiz.ui.menu;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import top.fenvolin.travel.R;

/**
 * Has only static factory methods and no fields, so no state is shared between calls.
 */
public class MenuFragmentDirections {
    /**
     * Each of these methods returns a new object per call, and its argument Bundle is empty.
     */
    public static NavDirections actionMenuFragmentToHistoryFragment() {
        return new ActionOnlyNavDirections(R.id.action_menuFragment_to_historyFragment);
    }
    public static NavDirections actionMenuFragmentToCategoriesFragment() {
        return new ActionOnlyNavDirections(R.id.action_menuFragment_to_categoriesFragment);
    }
    public static NavDirections actionMenuFragmentToPremiumFragment() {
        return new ActionOnlyNavDirections(R.id.action_menuFragment_to_premiumFragment);
    }
    public static NavDirections actionMenuFragmentToSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment);
    }
    public static NavDirections actionMenuFragmentToStatsFragment() {
        return new ActionOnlyNavDirections(R.id.action_menuFragment_to_statsFragment);
    }
    public static NavDirections actionMenuFragmentToAboutFragment() {
        return new ActionOnlyNavDirections(R.id.action_menuFragment_to_aboutFragment);
    }
    public static NavDirections actionMenuFragmentToFactsFragment() {
        return new ActionOnlyNavDirections(R.id.action_menuFragment_to_factsFragment);
    }
}
