/*
 * Declares the subcategories screen's binding. The four views the screen uses directly are final
 * fields set once by the constructor, and viewModel is stored by subclasses through setViewModel.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.quiz.ui.categories.sub.SubCategoriesViewModel;

/**
 * The subcategories screen: home button, lives and coins counters and the list.
 */
public abstract class FragmentSubsBinding extends ViewDataBinding {
    public final Button homeButton;
    public final LinearLayout livesLayout;
    public final LinearLayout coinsLayout;
    public final RecyclerView recyclerView;

    protected SubCategoriesViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * registers.
     */
    protected FragmentSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button homeButton, LinearLayout livesLayout, LinearLayout coinsLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeButton = homeButton;
        this.livesLayout = livesLayout;
        this.coinsLayout = coinsLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the view model and arrange a rebind. FragmentSubsBindingImpl marks bit
     * 0x8 for this.
     */
    public abstract void setViewModel(SubCategoriesViewModel viewModel);
}
