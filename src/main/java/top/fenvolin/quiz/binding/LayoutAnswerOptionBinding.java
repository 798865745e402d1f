package top.fenvolin.quiz.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.core.model.AnswerOption;

/**
 * One answer button of the game screen (included four times in fragment_game).
 */
public abstract class LayoutAnswerOptionBinding extends ViewDataBinding {
    protected AnswerOption option;

    protected LayoutAnswerOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOption(AnswerOption option);
}
