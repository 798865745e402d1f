/*
 * Reads the question id handed to the history question screen out of a navigation Bundle and
 * exposes it as a typed long. fromBundle is the only way to create an instance, and it either
 * stores the id or throws, so every instance holds one. equals, hashCode and toString work from
 * that id.
 */
package top.fenvolin.quiz.ui.history.question;

import android.os.Bundle;

import java.util.HashMap;

public class HistoryQuestionFragmentArgs {
    private final HashMap arguments = new HashMap();

    private HistoryQuestionFragmentArgs() {
    }

    public static HistoryQuestionFragmentArgs fromBundle(Bundle bundle) {
        HistoryQuestionFragmentArgs historyQuestionFragmentArgs = new HistoryQuestionFragmentArgs();
        bundle.setClassLoader(HistoryQuestionFragmentArgs.class.getClassLoader());
        // A bundle without the key is rejected, because there is no default value to fall back on.
        if (bundle.containsKey("questionId")) {
            historyQuestionFragmentArgs.arguments.put("questionId", Long.valueOf(bundle.getLong("questionId")));
            return historyQuestionFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue");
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
            HistoryQuestionFragmentArgs historyQuestionFragmentArgs = (HistoryQuestionFragmentArgs) obj;
            return this.arguments.containsKey("questionId") == historyQuestionFragmentArgs.arguments.containsKey("questionId") && getQuestionId() == historyQuestionFragmentArgs.getQuestionId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, id 5 hashes to 31 + 5 = 36. An id of 2^32 folds its high word into the low
        // word, giving 31 + 1 = 32.
        return 31 + ((int) (getQuestionId() ^ (getQuestionId() >>> 32)));
    }

    @Override
    public String toString() {
        return "HistoryQuestionFragmentArgs{questionId=" + getQuestionId() + "}";
    }
}
