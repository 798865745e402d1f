/*
 * Dagger factory for ViewModelFactory. get resolves the class-to-provider map and builds a new
 * factory from it on each call.
 */
package top.fenvolin.quiz.base.viewmodel;

import androidx.lifecycle.ViewModel;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactory_Factory implements dagger.internal.Factory<ViewModelFactory> {
    /**
     * Map values are providers; ViewModelFactory.create calls only the one keyed by the requested
     * class.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactory_Factory(creatorsProvider);
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(creatorsProvider.get());
    }
}
