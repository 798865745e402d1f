/*
 * Builds the navigation request from the history list to one history question, carrying that
 * question's id. The factory method wraps the id in an action object that stores it in a map under
 * "questionId". The navigation library reads getActionId for the destination and getArguments for
 * the bundle, and the receiving screen reads the id back under the same key. Equality, hashing and
 * printing all derive from the id and the action id.
 */
package top.fenvolin.quiz.ui.history;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import top.fenvolin.travel.R;

public class HistoryFragmentDirections {
    public static ActionHistoryFragmentToHistoryQuestionFragment actionHistoryFragmentToHistoryQuestionFragment(long questionId) {
        return new ActionHistoryFragmentToHistoryQuestionFragment(questionId);
    }

    public static class ActionHistoryFragmentToHistoryQuestionFragment implements NavDirections {
        private final HashMap arguments;

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The private constructor always stores the key, so the id is always copied. The key
            // string must match the one the receiving side reads.
            if (this.arguments.containsKey("questionId")) {
                bundle.putLong("questionId", ((Long) this.arguments.get("questionId")).longValue());
            }
            return bundle;
        }

        public long getQuestionId() {
            return ((Long) this.arguments.get("questionId")).longValue();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionHistoryFragmentToHistoryQuestionFragment actionHistoryFragmentToHistoryQuestionFragment = (ActionHistoryFragmentToHistoryQuestionFragment) obj;
                // Two actions are equal only when the key presence, the id and the action id all
                // match.
                if (this.arguments.containsKey("questionId") != actionHistoryFragmentToHistoryQuestionFragment.arguments.containsKey("questionId") || getQuestionId() != actionHistoryFragmentToHistoryQuestionFragment.getQuestionId() || getActionId() != actionHistoryFragmentToHistoryQuestionFragment.getActionId()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The long id is folded to an int by XOR-ing its high and low halves. For example, id
            // 5 gives (5 + 31) * 31 = 1116, and the action id is then added.
            return ((((int) (getQuestionId() ^ (getQuestionId() >>> 32))) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionHistoryFragmentToHistoryQuestionFragment(actionId=" + getActionId() + "){questionId=" + getQuestionId() + "}";
        }

        private ActionHistoryFragmentToHistoryQuestionFragment(long questionId) {
            this.arguments = new HashMap();
            this.arguments.put("questionId", Long.valueOf(questionId));
        }

        @Override
        public int getActionId() {
            return R.id.action_historyFragment_to_historyQuestionFragment;
        }
    }
}
