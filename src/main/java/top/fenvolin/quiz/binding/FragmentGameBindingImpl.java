/*
 * Drives the game screen from a GameViewModel: four texts, three lifeline buttons, the next button
 * and four nested answer-option bindings. Each of the eight observed slots sets its own dirty bit
 * through onFieldChange. executeBindings snapshots and clears the bits under the lock, re-reads
 * only the values whose masks match, and then runs the nested bindings in the same pass. The
 * question-finished flag gates the lifeline buttons and the next button together, and
 * invalidation, pending checks and the lifecycle owner are passed down to the nested bindings.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.adapters.BindingAdapters;
import top.fenvolin.quiz.data.models.Question;
import top.fenvolin.quiz.ui.game.GameViewModel;
import top.fenvolin.travel.R;

/**
 * Binds a GameViewModel. Observed slots: 0 lives, 1 lifelinePoints (coins), 2 timer
 * text, 3 current question, 4 fifty, 5 skip (friendButton), 6 extra time (skipButton) enabled,
 * 7 question finished (shows nextButton, turns the lifelines off). Bits 0x1-0x80 are the slots,
 * 0x100 the view model, 0x200 a full rebind.
 */
public class FragmentGameBindingImpl extends FragmentGameBinding {

    /**
     * A 20-slot array: the container at index 5 holds four includes of layout_answer_option,
     * mapped to indices 6 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(5,
                new String[] {"layout_answer_option", "layout_answer_option", "layout_answer_option", "layout_answer_option"},
                new int[] {6, 7, 8, 9},
                new int[] {R.layout.layout_answer_option, R.layout.layout_answer_option, R.layout.layout_answer_option, R.layout.layout_answer_option});
        // Views with ids but no binding expressions take indices 14 to 19; indices 1 to 4 and 10
        // to 13 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 14);
        sViewsWithIds.put(R.id.livesLayout, 15);
        sViewsWithIds.put(R.id.coinsLayout, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.wikiButton, 18);
        sViewsWithIds.put(R.id.supportImage, 19);
    }
    // views
    private final TextView livesText;
    private final TextView coinsText;
    private final TextView timerText;
    private final TextView questionText;

    public FragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed slots, matching the 0 to 7 range accepted by onFieldChange.
        super(bindingComponent, root, 8, (Button) bindings[14], (LinearLayout) bindings[15],
                (LinearLayout) bindings[16], (ScrollView) bindings[17], (Button) bindings[18],
                (Button) bindings[19], (Button) bindings[10], (Button) bindings[11],
                (Button) bindings[12], (Button) bindings[13],
                (LayoutAnswerOptionBinding) bindings[6], (LayoutAnswerOptionBinding) bindings[7],
                (LayoutAnswerOptionBinding) bindings[8], (LayoutAnswerOptionBinding) bindings[9]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        this.livesText = (TextView) bindings[1];
        this.livesText.setTag(null);
        this.coinsText = (TextView) bindings[2];
        this.coinsText.setTag(null);
        this.timerText = (TextView) bindings[3];
        this.timerText.setTag(null);
        this.questionText = (TextView) bindings[4];
        this.questionText.setTag(null);
        this.fiftyButton.setTag(null);
        this.friendButton.setTag(null);
        this.skipButton.setTag(null);
        this.nextButton.setTag(null);
        // Registers each option binding as contained in this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.optionABinding);
        setContainedBinding(this.optionBBinding);
        setContainedBinding(this.optionCBinding);
        setContainedBinding(this.optionDBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every mask, and each option binding is invalidated too, so a full rebind
            // redraws everything, options included.
            dirtyFlags = 0x200L;
        }
        optionABinding.invalidateAll();
        optionBBinding.invalidateAll();
        optionCBinding.invalidateAll();
        optionDBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any option binding counts, even when this binding's own flags are clear.
        return optionABinding.hasPendingBindings() || optionBBinding.hasPendingBindings()
                || optionCBinding.hasPendingBindings() || optionDBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 36 is the view model variable id
        if (36 == variableId) {
            setViewModel((GameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all four option bindings so they follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        optionABinding.setLifecycleOwner(lifecycleOwner);
        optionBBinding.setLifecycleOwner(lifecycleOwner);
        optionCBinding.setLifecycleOwner(lifecycleOwner);
        optionDBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n, so slot 7 (finished) sets 0x80; only whole-value changes
        // (field id 0) are handled.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 8) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameViewModel vm = this.viewModel;
        // Each slot refreshes on its own bit, on a new view model (0x100) and on a full rebind (0x200).
        if ((dirtyFlags & 0x301L) != 0) {
            ObservableInt lives = vm != null ? vm.getLives() : null;
            updateRegistration(0, lives);
            // String concatenation turns the int into text; with no counter it shows 0.
            TextViewBindingAdapter.setText(this.livesText, "" + (lives != null ? lives.get() : 0));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ObservableInt points = vm != null ? vm.getLifelinePoints() : null;
            updateRegistration(1, points);
            TextViewBindingAdapter.setText(this.coinsText, "" + (points != null ? points.get() : 0));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ObservableField<String> timer = vm != null ? vm.getTimerText() : null;
            updateRegistration(2, timer);
            TextViewBindingAdapter.setText(this.timerText, timer != null ? timer.get() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ObservableField<Question> current = vm != null ? vm.getCurrentQuestionLive() : null;
            updateRegistration(3, current);
            Question question = current != null ? current.get() : null;
            TextViewBindingAdapter.setText(this.questionText, question != null ? question.getQuestion() : null);
        }
        // The finished flag is read on every pass, outside any mask, because the three lifeline
        // branches and the next button all depend on it.
        ObservableBoolean finished = vm != null ? vm.getQuestionFinishedState() : null;
        // open is true when there is no view model, no flag, or the flag is false. For example,
        // finished set to true makes open false, which disables every lifeline button and shows
        // nextButton.
        boolean open = finished == null || !finished.get();
        // 0x390 is 0x100 | 0x200 | 0x80 | 0x10, so the fifty button refreshes on its own bit and
        // also when the finished flag changes.
        if ((dirtyFlags & 0x390L) != 0) {
            ObservableBoolean fifty = vm != null ? vm.getFiftyEnabled() : null;
            updateRegistration(4, fifty);
            // Enabled only while the question is open and the fifty flag exists and is true.
            this.fiftyButton.setEnabled(open && fifty != null && fifty.get());
        }
        if ((dirtyFlags & 0x3a0L) != 0) {
            ObservableBoolean skip = vm != null ? vm.getSkipEnabled() : null;
            updateRegistration(5, skip);
            this.friendButton.setEnabled(open && skip != null && skip.get());
        }
        if ((dirtyFlags & 0x3c0L) != 0) {
            ObservableBoolean extraTime = vm != null ? vm.getExtraTimeEnabled() : null;
            updateRegistration(6, extraTime);
            this.skipButton.setEnabled(open && extraTime != null && extraTime.get());
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Slot 7 is registered only in this branch; the earlier read of finished does not
            // register it.
            updateRegistration(7, finished);
            BindingAdapters.setVisible(this.nextButton, !open);
        }
        // Options are handed over only for a new view model or a full rebind; a null view model
        // leaves the option bindings with their previous options.
        if ((dirtyFlags & 0x300L) != 0 && vm != null) {
            optionABinding.setOption(vm.getOptionA());
            optionBBinding.setOption(vm.getOptionB());
            optionCBinding.setOption(vm.getOptionC());
            optionDBinding.setOption(vm.getOptionD());
        }
        // The nested bindings run after their options are set, so new options are drawn in this
        // same pass.
        executeBindingsOn(optionABinding);
        executeBindingsOn(optionBBinding);
        executeBindingsOn(optionCBinding);
        executeBindingsOn(optionDBinding);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
