/*
 * Base type for the game screen binding, holding the views and the four nested answer-option
 * bindings that the Impl subclass pulls out of its mapped view array. Callers set the
 * GameViewModel through the abstract setViewModel. The subclass turns the model's observables into
 * text, enabled states and visibility on these views.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.game.GameViewModel;

/**
 * The game screen: question, four included answer options, lifelines and navigation buttons.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {
    public final Button backButton;
    public final LinearLayout livesLayout;
    public final LinearLayout coinsLayout;
    public final ScrollView scrollView;
    public final Button wikiButton;
    public final Button supportImage;
    public final Button fiftyButton;
    public final Button friendButton;
    public final Button skipButton;
    public final Button nextButton;
    /**
     * Each option is a separate LayoutAnswerOptionBinding; the subclass hands it its option from
     * the view model and runs its pending bindings within its own pass.
     */
    public final LayoutAnswerOptionBinding optionABinding;
    public final LayoutAnswerOptionBinding optionBBinding;
    public final LayoutAnswerOptionBinding optionCBinding;
    public final LayoutAnswerOptionBinding optionDBinding;

    /**
     * Read only by the subclass; while it is null, the bound views show defaults.
     */
    protected GameViewModel viewModel;

    protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button backButton, LinearLayout livesLayout, LinearLayout coinsLayout, ScrollView scrollView,
            Button wikiButton, Button supportImage, Button fiftyButton, Button friendButton,
            Button skipButton, Button nextButton, LayoutAnswerOptionBinding optionABinding,
            LayoutAnswerOptionBinding optionBBinding, LayoutAnswerOptionBinding optionCBinding,
            LayoutAnswerOptionBinding optionDBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.livesLayout = livesLayout;
        this.coinsLayout = coinsLayout;
        this.scrollView = scrollView;
        this.wikiButton = wikiButton;
        this.supportImage = supportImage;
        this.fiftyButton = fiftyButton;
        this.friendButton = friendButton;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
        this.optionABinding = optionABinding;
        this.optionBBinding = optionBBinding;
        this.optionCBinding = optionCBinding;
        this.optionDBinding = optionDBinding;
    }

    /**
     * Also reached through setVariable with variable id 36 in the subclass.
     */
    public abstract void setViewModel(GameViewModel viewModel);
}
