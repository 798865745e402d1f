/*
 * Fills a stats row's three TextViews from a StatsItem. setStatsItem, or setVariable with id 31,
 * stores the item in the inherited statsItem field, notifies property 31 and marks the binding
 * dirty. executeBindings then reads and clears dirtyFlags under the lock. When an item is set, it
 * writes the title and two formatted count lines. With no item, the flags are still cleared and
 * the views keep whatever text they last had.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.data.models.StatsItem;
import top.fenvolin.travel.R;

/**
 * Binds a StatsItem (variable 31, statsItem) to list_item_stats: the category title and the
 * correct and incorrect counts with their percentages.
 */
public class ListItemStatsBindingImpl extends StatsItemBinding {

    private final TextView titleText;
    private final TextView correctText;
    private final TextView incorrectText;

    public ListItemStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The four-slot array holds the root at 0, then the title, correct and incorrect views at
        // 1 to 3, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ListItemStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.correctText = (TextView) bindings[2];
        this.correctText.setTag(null);
        this.incorrectText = (TextView) bindings[3];
        this.incorrectText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 31 is the statsItem variable id
        if (31 != variableId) return false;
        setStatsItem((StatsItem) variable);
        return true;
    }

    @Override
    public void setStatsItem(StatsItem statsItem) {
        this.statsItem = statsItem;
        notifyPropertyChanged(31);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so that all three texts come from the same item, even if
        // setStatsItem runs on another thread during binding.
        StatsItem item = this.statsItem;
        if (dirtyFlags != 0 && item != null) {
            // Taken from the row's own view because the binding holds no Context; for example,
            // correct 7 and correctPercent 70.0 are passed as the two format arguments of
            // stats_correct.
            android.content.res.Resources res = this.titleText.getResources();
            TextViewBindingAdapter.setText(this.titleText, item.getTitle());
            TextViewBindingAdapter.setText(this.correctText,
                res.getString(R.string.stats_correct, item.getCorrect(), item.getCorrectPercent()));
            TextViewBindingAdapter.setText(this.incorrectText,
                res.getString(R.string.stats_incorrect, item.getIncorrect(), item.getIncorrectPercent()));
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
