/*
 * Holds the category id that CategoryDirections.categoryIdOf reads from a navigation Bundle;
 * fromBundle is the only way to build one, since the constructor is private.
 */
package top.fenvolin.quiz.ui.game;

import android.os.Bundle;

import top.fenvolin.quiz.ui.categories.CategoryDirections;

public class GameFragmentArgs {
    private final long categoryId;

    private GameFragmentArgs(long categoryId) {
        this.categoryId = categoryId;
    }

    public static GameFragmentArgs fromBundle(Bundle bundle) {
        return new GameFragmentArgs(CategoryDirections.categoryIdOf(bundle));
    }

    public long getCategoryId() {
        return categoryId;
    }
}
