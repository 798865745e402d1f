package top.fenvolin.quiz.base;

import top.fenvolin.quiz.analytics.PrefsStore;

/**
 * Members injection shared by every view-model factory.
 */
public final class MembersInjectors {
    private MembersInjectors() {}

    public static void inject(BaseViewModel instance, PrefsStore prefsStore) {
        instance.setPrefsStore(prefsStore);
    }
}
