/*
 * Abstract base for the categories screen binding. It exposes the back button, the lives and coins
 * layouts and the list to the code that holds it. Subclasses store the CategoriesViewModel and
 * bind it through setViewModel.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.quiz.ui.categories.CategoriesViewModel;

/**
 * The categories screen: back button, lives and coins counters and the list.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {
    public final Button backButton;
    public final LinearLayout livesLayout;
    public final LinearLayout coinsLayout;
    public final RecyclerView recyclerView;

    /**
     * Subclasses set this in setViewModel; this class never reads it.
     */
    protected CategoriesViewModel viewModel;

    /**
     * The views arrive already mapped by the subclass and are stored in the order given.
     */
    protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button backButton, LinearLayout livesLayout, LinearLayout coinsLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.livesLayout = livesLayout;
        this.coinsLayout = coinsLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CategoriesViewModel viewModel);
}
