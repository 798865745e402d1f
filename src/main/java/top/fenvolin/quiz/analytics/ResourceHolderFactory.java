/*
 * Dagger factory for ResourceHolder. create stores a ResourceProvider provider, and each get
 * resolves it and constructs through newInstance.
 */
package top.fenvolin.quiz.analytics;

import javax.inject.Provider;

/**
 * Builds a new ResourceHolder on every get().
 */
public final class ResourceHolderFactory implements dagger.internal.Factory<ResourceHolder> {
    /**
     * The provider is resolved on every get(), not once at creation.
     */
    private final Provider<ResourceProvider> resourceProviderProvider;

    public ResourceHolderFactory(Provider<ResourceProvider> resourceProviderProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ResourceHolderFactory create(Provider<ResourceProvider> resourceProviderProvider) {
        return new ResourceHolderFactory(resourceProviderProvider);
    }

    /**
     * Lets graph code build a holder directly from a provider it already has.
     */
    public static ResourceHolder newInstance(ResourceProvider resourceProvider) {
        return new ResourceHolder(resourceProvider);
    }

    @Override
    public ResourceHolder get() {
        return newInstance(resourceProviderProvider.get());
    }
}
