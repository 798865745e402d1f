/*
 * Holds the back button and history list that the Impl subclass finds and passes in, plus the
 * HistoryViewModel it binds.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.fenvolin.quiz.ui.history.HistoryViewModel;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
    public final Button backButton;
    public final RecyclerView recyclerView;

    /**
     * Set through the subclass's setViewModel; until then the checkbox shows unchecked.
     */
    protected HistoryViewModel viewModel;

    protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }
}
