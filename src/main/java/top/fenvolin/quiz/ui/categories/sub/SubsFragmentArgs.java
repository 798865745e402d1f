/*
 * Reads the category id the sub-categories screen was opened with through
 * CategoryDirections.categoryIdOf. The key and its default of 0 therefore match the sending side.
 */
package top.fenvolin.quiz.ui.categories.sub;

import android.os.Bundle;

import top.fenvolin.quiz.ui.categories.CategoryDirections;

public class SubsFragmentArgs {
    private final long categoryId;

    private SubsFragmentArgs(long categoryId) {
        this.categoryId = categoryId;
    }

    public static SubsFragmentArgs fromBundle(Bundle bundle) {
        return new SubsFragmentArgs(CategoryDirections.categoryIdOf(bundle));
    }

    public long getCategoryId() {
        return categoryId;
    }
}
