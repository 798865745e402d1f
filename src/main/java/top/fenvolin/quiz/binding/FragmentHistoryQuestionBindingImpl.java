/*
 * Binds a HistoryQuestionViewModel to a question detail screen: the view model supplies an
 * observable question and a category title, and the question's text, answer, image, fact, wiki
 * link and favourite state are pushed into views. Change callbacks from three observed slots and
 * from setViewModel only set bits in dirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits and refreshes only the views whose mask matches. The favourite checkbox
 * also writes back through an inverse listener, so its state flows both ways.
 */
package top.fenvolin.quiz.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.fenvolin.quiz.adapters.BindingAdapters;
import top.fenvolin.quiz.data.models.Question;
import top.fenvolin.quiz.ui.history.question.HistoryQuestionViewModel;
import top.fenvolin.quiz.utils.ClickAction;
import top.fenvolin.travel.R;

public class FragmentHistoryQuestionBindingImpl extends FragmentHistoryQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are found by id rather than by tag and fill array indexes 9 to 11;
        // indexes 0 to 8 are the tagged views set up in the constructor.
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.contact_question, 11);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final LinearLayout factLayout;
    private final TextView factText;
    // listeners
    private androidx.databinding.InverseBindingListener favouriteListener;

    public FragmentHistoryQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 12 slots, one for each index from 0 to 11 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots follow registration order in executeBindings: 0 the question
        // holder, 1 the title, 2 the question object itself.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[8]
            );
        // Runs when the checkbox is toggled. Each step of the chain from view model to holder to
        // question is null-checked, so a toggle before a question is loaded is dropped instead of
        // throwing.
        this.favouriteListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the checkbox state back to the shown question
                boolean favouriteReadValue = favouriteCheckBox.isChecked();
                HistoryQuestionViewModel viewModel = FragmentHistoryQuestionBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelQuestionFavouriteJavaLangObjectNull = false;
                boolean viewModelQuestionFavourite = false;
                Question viewModelQuestion = null;
                ObservableField<Question> viewModelQuestionGet = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelQuestionGet = viewModel.getQuestion();

                    viewModelQuestionFavouriteJavaLangObjectNull = (viewModelQuestionGet) != (null);
                    if (viewModelQuestionFavouriteJavaLangObjectNull) {

                        viewModelQuestion = viewModelQuestionGet.get();

                        viewModelQuestionFavourite = (viewModelQuestion!=null);
                        if (viewModelQuestionFavourite) {

                            viewModelQuestion.setFavourite(favouriteReadValue);
                        }
                    }
                }
            }
        };
        // Clearing the layout tags marks these views as already bound, and it has to happen after
        // the array has been built from those tags.
        this.favouriteCheckBox.setTag(null);
        this.imageView.setTag(null);
        this.answerText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.factLayout = (android.widget.LinearLayout) bindings[6];
        this.factLayout.setTag(null);
        this.factText = (android.widget.TextView) bindings[7];
        this.factText.setTag(null);
        this.questionText.setTag(null);
        this.wikiButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is the full-rebind bit and every view mask in executeBindings includes it, so
            // this refreshes all views and attaches the checkbox listener.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 is the view model variable id
        if (36 == variableId) {
            setViewModel((top.fenvolin.quiz.ui.history.question.HistoryQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(top.fenvolin.quiz.ui.history.question.HistoryQuestionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, because a new view model can change the question, the
            // title and the update command.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is chosen by slot index, so the order of updateRegistration calls must
                // stay in step with this switch.
                return onChangeQuestionObservable((androidx.databinding.ObservableField<top.fenvolin.quiz.data.models.Question>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeQuestionFields((top.fenvolin.quiz.data.models.Question) object, fieldId);
        }
        return false;
    }
    // Field id 0 means that all properties changed
    private boolean onChangeQuestionObservable(androidx.databinding.ObservableField<top.fenvolin.quiz.data.models.Question> QuestionObservable, int fieldId) {
        // Field id 0 on the holder means a new question was set, which sets bit 0x1 and makes
        // every question-derived value reload.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Field id 13 here sets the same 0x10 bit as the question's own field 13, so either
            // source refreshes the fact views.
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each question field id sets its own bit, which the masks below map to one view: 13 (0x10)
     * fact, 14 (0x20) favourite, 17 (0x40) image, 30 (0x80) question text, 4 (0x100) answer, 37
     * (0x200) wiki button.
     */
    private boolean onChangeQuestionFields(top.fenvolin.quiz.data.models.Question QuestionFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickAction viewModelUpdateCommand = null;
        String questionAnswer = null;
        String questionFact = null;
        String questionImage = null;
        String questionQuestion = null;
        boolean questionFavourite = false;
        HistoryQuestionViewModel viewModel = this.viewModel;
        String titleText = null;
        Question question = null;
        ObservableField<Question> QuestionObservable = null;
        ObservableField<String> Title = null;
        boolean questionFactJavaLangObjectNull = false;
        boolean questionWikiJavaLangObjectNull = false;

        // 0x7ff covers every bit, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x7fd is every bit except 0x2; a title change alone skips re-reading the question.
            if ((dirtyFlags & 0x7fdL) != 0) {
                if (viewModel != null) {
                    QuestionObservable = viewModel.getQuestion();
                }
                // Registering a null holder drops the old subscription, so a cleared view model
                // stops sending callbacks into slot 0.
                updateRegistration(0, QuestionObservable);

                if (QuestionObservable != null) {
                    question = QuestionObservable.get();
                }
                // The question object is observed in its own slot so that setters on it trigger
                // onChangeQuestionFields without a new question being set.
                updateRegistration(2, question);

                // Example: a change to field 30 sets 0x80, and 0x80 & 0x48d is non-zero, so only
                // the question text is reloaded here and set at the end.
                if ((dirtyFlags & 0x48dL) != 0 && question != null) {
                    questionQuestion = question.getQuestion();
                }
                if ((dirtyFlags & 0x50dL) != 0 && question != null) {
                    questionAnswer = question.getAnswer();
                }
                if ((dirtyFlags & 0x42dL) != 0 && question != null) {
                    questionFavourite = question.getFavourite();
                }
                if ((dirtyFlags & 0x44dL) != 0 && question != null) {
                    questionImage = question.getImage();
                }
                // The fact layout is shown only when the fact is non-null, so a question with no
                // fact, or no question at all, hides it.
                if ((dirtyFlags & 0x41dL) != 0) {
                    if (question != null) {
                        questionFact = question.getFact();
                    }
                    questionFactJavaLangObjectNull = questionFact != null;
                }
                if ((dirtyFlags & 0x60dL) != 0) {
                    // The wiki button is enabled only when the question has a non-null wiki value.
                    questionWikiJavaLangObjectNull = (question != null ? question.getWiki() : null) != null;
                }
            }
            // The update command depends only on the view model, so only bit 0x8 or a full rebind
            // re-reads it.
            if ((dirtyFlags & 0x408L) != 0 && viewModel != null) {
                viewModelUpdateCommand = viewModel.getUpdateQuestion();
            }
            if ((dirtyFlags & 0x40aL) != 0) {
                if (viewModel != null) {
                    Title = viewModel.getCategoryTitle();
                }
                // The title is re-registered in slot 1 each time the view model changes, following
                // whichever title observable the current view model holds.
                updateRegistration(1, Title);
                if (Title != null) {
                    titleText = Title.get();
                }
            }
        }
        if ((dirtyFlags & 0x42dL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.favouriteCheckBox, questionFavourite);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The click action and the inverse listener coexist on the same checkbox; the listener
            // writes the new state into the question and the action is handled by the shared
            // adapter.
            BindingAdapters.setClickAction(this.favouriteCheckBox, viewModelUpdateCommand);
        }
        // The inverse listener is attached only on a full rebind, because it reads the view model
        // at toggle time rather than capturing it.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.favouriteCheckBox, null, favouriteListener);
        }
        if ((dirtyFlags & 0x44dL) != 0) {
            BindingAdapters.loadImage(this.imageView, questionImage);
        }
        if ((dirtyFlags & 0x50dL) != 0) {
            TextViewBindingAdapter.setText(this.answerText, questionAnswer);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlags & 0x41dL) != 0) {
            // Visibility and text are set together, so the fact text is null whenever its layout
            // is hidden.
            BindingAdapters.setVisible(this.factLayout, questionFactJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.factText, questionFact);
        }
        if ((dirtyFlags & 0x48dL) != 0) {
            TextViewBindingAdapter.setText(this.questionText, questionQuestion);
        }
        if ((dirtyFlags & 0x60dL) != 0) {
            this.wikiButton.setEnabled(questionWikiJavaLangObjectNull);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
