/*
 * Base type for the history question screen, holding eight views that the Impl subclass finds in
 * its mapped array and passes in, plus the HistoryQuestionViewModel it binds.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.ui.history.question.HistoryQuestionViewModel;

public abstract class FragmentHistoryQuestionBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ImageView emailIcon;
    public final CheckBox favouriteCheckBox;
    public final ConstraintLayout header;
    public final ImageView imageView;
    public final TextView answerText;
    public final TextView questionText;
    public final Button wikiButton;

    /**
     * Set through the subclass's setViewModel, or setVariable with id 36.
     */
    protected HistoryQuestionViewModel viewModel;

    protected FragmentHistoryQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton back, ImageView contactQuestion, CheckBox favouriteCheckBox
        , ConstraintLayout header, ImageView imageView, TextView answerText
        , TextView questionText, Button wikiButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor arguments back and contactQuestion fill backButton and emailIcon; the
        // subclass passes the views with ids back and contact_question for them.
        this.backButton = back;
        this.emailIcon = contactQuestion;
        this.favouriteCheckBox = favouriteCheckBox;
        this.header = header;
        this.imageView = imageView;
        this.answerText = answerText;
        this.questionText = questionText;
        this.wikiButton = wikiButton;
    }
}
