/*
 * Shows one answered question as a row with its question text, answer text and a right or wrong
 * mark, and runs a ClickAction when the row is tapped. setItem and setOnClick each store their
 * value, set their own dirty bit and request a rebind. executeBindings takes and clears the bits
 * and redraws the text group, the click listener, or both. No observable is registered, so changes
 * inside a Question that is already bound show only after setItem is called again.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.data.models.Question;
import top.fenvolin.quiz.utils.ClickAction;
import top.fenvolin.travel.R;

/**
 * One answered question: its text, its answer and a right/wrong mark (answered > 0 is right).
 * A row tap runs onClick. Bits: 0x1 item, 0x2 onClick, 0x4 full rebind.
 */
public class ListItemHistoryBindingImpl extends ListItemHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final View rootLayout;
    private final TextView questionText;
    private final TextView answerText;
    private final TextView markText;

    public ListItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots and no id map: the root row at 0 and its three text views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.questionText = (TextView) bindings[1];
        this.questionText.setTag(null);
        this.answerText = (TextView) bindings[2];
        this.answerText.setTag(null);
        this.markText = (TextView) bindings[3];
        this.markText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        // 20 is the item variable id
        if (20 == variableId) {
            setItem((Question) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(Question item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Only item fires notifyPropertyChanged; setOnClick below does not.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setOnClick(ClickAction onClick) {
        // setVariable has no id for onClick, so this setter is the only way to set it.
        this.onClick = onClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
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
        Question item = this.item;
        final ClickAction onClick = this.onClick;

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: answered 1 counts as right, while answered 0, a negative value or a null
            // item counts as wrong.
            boolean right = item != null && item.getAnswered() > 0;
            TextViewBindingAdapter.setText(this.questionText, item != null ? item.getQuestion() : null);
            TextViewBindingAdapter.setText(this.answerText, item != null ? item.getAnswer() : null);
            // Uses the string resource overload of setText, so the text is looked up on each pass.
            this.markText.setText(right ? R.string.right : R.string.wrong);
            this.markText.setTextColor(right ? 0xFF2E7D32 : 0xFFC62828);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener runs the ClickAction captured in this pass. A null onClick removes any
            // listener from the row.
            this.rootLayout.setOnClickListener(onClick == null ? null : v -> onClick.invoke());
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
