/*
 * Dagger factory for SharedPrefsStore. get resolves the Application provider and hands it to the
 * constructor through newInstance.
 */
package top.fenvolin.quiz.analytics;

import android.app.Application;
import javax.inject.Provider;

/**
 * Builds a new SharedPrefsStore on every get(). Takes the Application source as AppComponentImpl hands it over.
 */
public final class SharedPrefsStoreFactory implements dagger.internal.Factory<SharedPrefsStore> {
    /**
     * Typed as Application rather than Context, so the graph must bind an Application instance for
     * this factory.
     */
    private final Provider<Application> contextProvider;

    public SharedPrefsStoreFactory(Provider<Application> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SharedPrefsStoreFactory create(Provider<Application> contextProvider) {
        return new SharedPrefsStoreFactory(contextProvider);
    }

    /**
     * The parameter is named context but must be an Application.
     */
    public static SharedPrefsStore newInstance(Application context) {
        return new SharedPrefsStore(context);
    }

    @Override
    public SharedPrefsStore get() {
        return newInstance(contextProvider.get());
    }
}
