/*
 * Builds the three navigation actions that lead away from the categories screen.
 */
package top.fenvolin.quiz.ui.categories;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import top.fenvolin.travel.R;

public class CategoriesFragmentDirections {
    /**
     * This action carries no arguments.
     */
    public static NavDirections actionCategoriesFragmentToMoreAppsFragment() {
        return new ActionOnlyNavDirections(R.id.action_categoriesFragment_to_moreAppsFragment);
    }

    /**
     * Both category actions wrap the id in CategoryDirections, so their targets read it under the
     * same "categoryId" key.
     */
    public static NavDirections actionCategoriesFragmentToSubsFragment(long categoryId) {
        return new CategoryDirections(R.id.action_categoriesFragment_to_subsFragment, categoryId);
    }

    public static NavDirections actionCategoriesFragmentToGameFragment(long categoryId) {
        return new CategoryDirections(R.id.action_categoriesFragment_to_gameFragment, categoryId);
    }
}
