package top.fenvolin.quiz.ui.categories;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * An action that carries one "categoryId" argument (random questions are category 0).
 */
public class CategoryDirections implements NavDirections {
    private final int actionId;
    private final long categoryId;

    public CategoryDirections(int actionId, long categoryId) {
        this.actionId = actionId;
        this.categoryId = categoryId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("categoryId", categoryId);
        return bundle;
    }

    /**
     * Reads the argument back; a missing key reads as 0.
     */
    public static long categoryIdOf(Bundle bundle) {
        return bundle.getLong("categoryId");
    }
}
