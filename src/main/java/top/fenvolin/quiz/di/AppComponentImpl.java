/*
 * Wires the app's object graph with Dagger and hands it out through dagger-android injectors.
 * Builder takes the Application and creates the component. initialize then assigns every Provider
 * field in dependency order. Bindings wrapped in DoubleCheck are built once and shared; the rest
 * build a new object on each get(). inject(App) gives the app an injector whose only key is
 * MainActivity. That activity graph's injector maps MainActivity plus 17 fragments and dialogs,
 * and each of those child graphs fills its members from the app graph's memoized providers and
 * passes on the activity injector.
 */
package top.fenvolin.quiz.di;

import android.app.Application;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import top.fenvolin.quiz.App;
import top.fenvolin.quiz.AppInjector;
import top.fenvolin.quiz.network.ContentApi;
import top.fenvolin.quiz.network.TumblrApi;
import top.fenvolin.quiz.base.activity.BaseActivityMembersInjector;
import top.fenvolin.quiz.base.fragment.BaseDialogMembersInjector;
import top.fenvolin.quiz.base.fragment.BaseInjectFragmentMembersInjector;
import top.fenvolin.quiz.base.viewmodel.ViewModelFactory;
import top.fenvolin.quiz.base.viewmodel.ViewModelFactory_Factory;
import top.fenvolin.quiz.data.json.BooleanSerializer;
import top.fenvolin.quiz.data.json.DateSerializer;
import top.fenvolin.quiz.data.json.StringDeserializer;
import top.fenvolin.quiz.data.json.StringDeserializerFactory;
import top.fenvolin.quiz.repos.AdsRepoImpl;
import top.fenvolin.quiz.repos.AdsRepoImpl_Factory;
import top.fenvolin.quiz.repos.CategoriesRepoImpl;
import top.fenvolin.quiz.repos.CategoriesRepoImpl_Factory;
import top.fenvolin.quiz.repos.FactsRepoImpl;
import top.fenvolin.quiz.repos.FactsRepoImpl_Factory;
import top.fenvolin.quiz.repos.QuestionRepoImpl;
import top.fenvolin.quiz.repos.QuestionRepoImpl_Factory;
import top.fenvolin.quiz.repos.SyncListRepoImpl;
import top.fenvolin.quiz.repos.SyncListRepoImpl_Factory;
import top.fenvolin.quiz.analytics.AnalyticsLogger;
import top.fenvolin.quiz.analytics.AppUpdateHelper;
import top.fenvolin.quiz.analytics.BillingControllerImpl;
import top.fenvolin.quiz.analytics.BillingControllerImpl_Factory;
import top.fenvolin.quiz.analytics.BillingService;
import top.fenvolin.quiz.analytics.BoxStoreProvider;
import top.fenvolin.quiz.analytics.GamesManager;
import top.fenvolin.quiz.analytics.IronAdManager;
import top.fenvolin.quiz.analytics.IronAdManagerFactory;
import top.fenvolin.quiz.analytics.LifeTimer;
import top.fenvolin.quiz.analytics.CoinsManager;
import top.fenvolin.quiz.analytics.ResourceHolder;
import top.fenvolin.quiz.analytics.ResourceHolderFactory;
import top.fenvolin.quiz.analytics.ResourceProvider;
import top.fenvolin.quiz.analytics.ResourceProviderFactory;
import top.fenvolin.quiz.analytics.SharedPrefsStore;
import top.fenvolin.quiz.analytics.SharedPrefsStoreFactory;
import top.fenvolin.quiz.analytics.ToastPresenter;
import top.fenvolin.quiz.analytics.ToastPresenterFactory;
import top.fenvolin.quiz.di.module.AboutFragmentSubcomponent;
import top.fenvolin.quiz.di.module.AnalyticsLoggerFactory;
import top.fenvolin.quiz.di.module.AppUpdateHelperFactory;
import top.fenvolin.quiz.di.module.BooleanSerializerFactory;
import top.fenvolin.quiz.di.module.CategoriesFragmentSubcomponent;
import top.fenvolin.quiz.di.module.CoinsDialogSubcomponent;
import top.fenvolin.quiz.di.module.ConverterFactoryFactory;
import top.fenvolin.quiz.di.module.DataApiFactory;
import top.fenvolin.quiz.di.module.DataRetrofitFactory;
import top.fenvolin.quiz.di.module.DateSerializerFactory;
import top.fenvolin.quiz.di.module.FactsFragmentSubcomponent;
import top.fenvolin.quiz.di.module.GameFragmentSubcomponent;
import top.fenvolin.quiz.di.module.GsonFactory;
import top.fenvolin.quiz.di.module.HistoryFragmentSubcomponent;
import top.fenvolin.quiz.di.module.HistoryQuestionFragmentSubcomponent;
import top.fenvolin.quiz.di.module.InterceptorFactory;
import top.fenvolin.quiz.di.module.LifeTimerFactory;
import top.fenvolin.quiz.di.module.LivesDialogSubcomponent;
import top.fenvolin.quiz.di.module.CoinsManagerFactory;
import top.fenvolin.quiz.di.module.MainActivitySubcomponent;
import top.fenvolin.quiz.di.module.MenuFragmentSubcomponent;
import top.fenvolin.quiz.di.module.MoreAppsFragmentSubcomponent;
import top.fenvolin.quiz.di.module.NetworkModule;
import top.fenvolin.quiz.di.module.OkHttpClientFactory;
import top.fenvolin.quiz.di.module.PremiumFragmentSubcomponent;
import top.fenvolin.quiz.di.module.PrivacyDialogSubcomponent;
import top.fenvolin.quiz.di.module.LifeTimerModule;
import top.fenvolin.quiz.di.module.AnalyticsModule;
import top.fenvolin.quiz.di.module.GamesModule;
import top.fenvolin.quiz.di.module.GamesManagerFactory;
import top.fenvolin.quiz.di.module.AppUpdateModule;
import top.fenvolin.quiz.di.module.RetrofitBuilderFactory;
import top.fenvolin.quiz.di.module.SettingsFragmentSubcomponent;
import top.fenvolin.quiz.di.module.CoinsModule;
import top.fenvolin.quiz.di.module.SplashFragmentSubcomponent;
import top.fenvolin.quiz.di.module.StatsFragmentSubcomponent;
import top.fenvolin.quiz.di.module.SubsFragmentSubcomponent;
import top.fenvolin.quiz.di.module.TermsDialogSubcomponent;
import top.fenvolin.quiz.di.module.TumblrApiFactory;
import top.fenvolin.quiz.di.module.TumblrRetrofitFactory;
import top.fenvolin.quiz.di.module.WordsModule;
import top.fenvolin.quiz.di.module.WordsStoreFactory;
import top.fenvolin.quiz.ui.MainActivity;
import top.fenvolin.quiz.ui.MainViewModel;
import top.fenvolin.quiz.ui.MainViewModel_Factory;
import top.fenvolin.quiz.ui.about.AboutFragment;
import top.fenvolin.quiz.ui.about.AboutViewModel;
import top.fenvolin.quiz.ui.about.AboutViewModel_Factory;
import top.fenvolin.quiz.ui.categories.CategoriesFragment;
import top.fenvolin.quiz.ui.categories.CategoriesViewModel;
import top.fenvolin.quiz.ui.categories.CategoriesViewModel_Factory;
import top.fenvolin.quiz.ui.categories.sub.SubCategoriesViewModel;
import top.fenvolin.quiz.ui.categories.sub.SubCategoriesViewModel_Factory;
import top.fenvolin.quiz.ui.categories.sub.SubsFragment;
import top.fenvolin.quiz.ui.coins.CoinsDialog;
import top.fenvolin.quiz.ui.coins.CoinsViewModel;
import top.fenvolin.quiz.ui.coins.CoinsViewModel_Factory;
import top.fenvolin.quiz.ui.lives.LivesDialog;
import top.fenvolin.quiz.ui.lives.LivesViewModel;
import top.fenvolin.quiz.ui.lives.LivesViewModel_Factory;
import top.fenvolin.quiz.ui.privacy.PrivacyDialog;
import top.fenvolin.quiz.ui.privacy.PrivacyViewModel;
import top.fenvolin.quiz.ui.privacy.PrivacyViewModel_Factory;
import top.fenvolin.quiz.ui.terms.TermsDialog;
import top.fenvolin.quiz.ui.terms.TermsViewModel;
import top.fenvolin.quiz.ui.terms.TermsViewModel_Factory;
import top.fenvolin.quiz.ui.facts.FactsFragment;
import top.fenvolin.quiz.ui.facts.FactsViewModel;
import top.fenvolin.quiz.ui.facts.FactsViewModel_Factory;
import top.fenvolin.quiz.ui.game.GameFragment;
import top.fenvolin.quiz.ui.game.GameViewModel;
import top.fenvolin.quiz.ui.game.GameViewModel_Factory;
import top.fenvolin.quiz.ui.history.HistoryFragment;
import top.fenvolin.quiz.ui.history.HistoryViewModel;
import top.fenvolin.quiz.ui.history.HistoryViewModel_Factory;
import top.fenvolin.quiz.ui.history.question.HistoryQuestionFragment;
import top.fenvolin.quiz.ui.history.question.HistoryQuestionViewModel;
import top.fenvolin.quiz.ui.history.question.HistoryQuestionViewModel_Factory;
import top.fenvolin.quiz.ui.menu.MenuFragment;
import top.fenvolin.quiz.ui.menu.MenuViewModel;
import top.fenvolin.quiz.ui.menu.MenuViewModel_Factory;
import top.fenvolin.quiz.ui.moreapps.MoreAppsFragment;
import top.fenvolin.quiz.ui.moreapps.MoreAppsViewModel;
import top.fenvolin.quiz.ui.moreapps.MoreAppsViewModel_Factory;
import top.fenvolin.quiz.ui.premium.PremiumFragment;
import top.fenvolin.quiz.ui.premium.PremiumViewModel;
import top.fenvolin.quiz.ui.premium.PremiumViewModel_Factory;
import top.fenvolin.quiz.ui.settings.SettingsFragment;
import top.fenvolin.quiz.ui.settings.SettingsViewModel;
import top.fenvolin.quiz.ui.settings.SettingsViewModel_Factory;
import top.fenvolin.quiz.ui.splash.SplashFragment;
import top.fenvolin.quiz.ui.splash.SplashViewModel;
import top.fenvolin.quiz.ui.splash.SplashViewModel_Factory;
import top.fenvolin.quiz.ui.stats.StatsFragment;
import top.fenvolin.quiz.ui.stats.StatsViewModel;
import top.fenvolin.quiz.ui.stats.StatsViewModel_Factory;

/**
 * Holds one Provider field per binding and is built only through Builder.build, because the
 * constructor is private. After construction, the fields are only read, never reassigned, by the
 * inject methods and nested subcomponents.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each get() returns a new MainActivitySubcomponentFactory holding this component. It is the
   * only value in the app-level injector map, and the activity-level map registers it again under
   * MainActivity.
   */
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * Wraps the Application given to the Builder, and get() returns that same object every time.
   * Repos, several managers and some ViewModels take it directly.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized store that every repo factory and every ViewModel factory below receives. They all
   * share one instance per component.
   */
  private Provider<SharedPrefsStore> sharedPrefsStoreProvider;

  /**
   * Memoized store handle passed to the question, categories, facts and ads repos; the sync list
   * repo does not take it.
   */
  private Provider<BoxStoreProvider> boxStoreProviderProvider;

  /**
   * Memoized and read only by GsonFactory, like the date serializer below.
   */
  private Provider<BooleanSerializer> booleanSerializerProvider;

  private Provider<DateSerializer> dateSerializerProvider;

  private Provider<StringDeserializer> stringDeserializerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;

  /**
   * Read only by the OkHttp client provider.
   */
  private Provider<okhttp3.logging.HttpLoggingInterceptor> interceptorProvider;

  /**
   * Memoized client whose only consumer here is RetrofitBuilderFactory, so both Retrofit instances
   * are built on the builder that received this one client.
   */
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;

  /**
   * The data-side Retrofit; it has the same type as tumblrRetrofitProvider, so the two are told
   * apart only by field and factory, not by type.
   */
  private Provider<retrofit2.Retrofit> retrofitProvider;

  /**
   * Memoized ContentApi that every one of the five repo factories takes.
   */
  private Provider<ContentApi> dataApiProvider;

  /**
   * Unscoped: each get() builds a new SyncListRepoImpl. The question, facts and ads repos and the
   * splash and settings ViewModels each pull one when they are built.
   */
  private Provider<SyncListRepoImpl> syncListRepoProvider;

  /**
   * Unscoped, so each consumer's build gets its own QuestionRepoImpl. The memoized AnalyticsLogger
   * and GamesManager keep the one they receive on their first build for as long as the component
   * lives.
   */
  private Provider<QuestionRepoImpl> questionRepoProvider;

  /**
   * Memoized logger shared by the ad manager and by the main, menu, settings, game,
   * history-question, lives, categories, coins and sub-categories ViewModels.
   */
  private Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Memoized ad manager read by the main, game, lives and coins ViewModels.
   */
  private Provider<IronAdManager> ironAdManagerProvider;

  /**
   * Not wrapped in DoubleCheck, so each consumer's get() may yield its own ResourceProvider built
   * from the Application.
   */
  private Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Memoized and read by the main, menu and game ViewModels.
   */
  private Provider<GamesManager> gamesManagerProvider;

  /**
   * Memoized; MainViewModel is its only consumer.
   */
  private Provider<AppUpdateHelper> appUpdateHelperProvider;

  /**
   * Unscoped; it is reached only through billingServiceProvider, which memoizes the first instance
   * it builds.
   */
  private Provider<BillingControllerImpl> billingControllerImplProvider;

  /**
   * One BillingService per component, shared by MainViewModel and PremiumViewModel.
   */
  private Provider<BillingService> billingServiceProvider;

  /**
   * This field and every other ViewModel provider are unscoped, so each get() builds a fresh
   * ViewModel with fresh unscoped dependencies. They reach callers only as entries of
   * viewModelMapProvider.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  /**
   * Unscoped categories repo read by the splash, settings, game, history-question, categories,
   * stats and sub-categories ViewModels.
   */
  private Provider<CategoriesRepoImpl> categoriesRepoProvider;

  /**
   * Unscoped; only the splash and settings ViewModels read it.
   */
  private Provider<FactsRepoImpl> factsRepoProvider;

  /**
   * Unscoped; the splash, menu, settings and facts ViewModels read it.
   */
  private Provider<AdsRepoImpl> adsRepoProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<TermsViewModel> termsViewModelProvider;

  private Provider<PrivacyViewModel> privacyViewModelProvider;

  /**
   * Memoized timer built from lifeTimerModule and the preferences store alone.
   */
  private Provider<LifeTimer> lifeTimerProvider;

  private Provider<CoinsManager> coinsManagerProvider;

  private Provider<MenuViewModel> menuViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<GameViewModel> gameViewModelProvider;

  private Provider<HistoryViewModel> historyViewModelProvider;

  private Provider<HistoryQuestionViewModel> historyQuestionViewModelProvider;

  private Provider<LivesViewModel> livesViewModelProvider;

  private Provider<CategoriesViewModel> categoriesViewModelProvider;

  private Provider<AboutViewModel> aboutViewModelProvider;

  private Provider<MoreAppsViewModel> moreAppsViewModelProvider;

  /**
   * Second Retrofit, read only by tumblrApiProvider.
   */
  private Provider<retrofit2.Retrofit> tumblrRetrofitProvider;

  /**
   * Memoized TumblrApi whose only consumer is FactsViewModel.
   */
  private Provider<TumblrApi> tumblrApiProvider;

  private Provider<FactsViewModel> factsViewModelProvider;

  private Provider<CoinsViewModel> coinsViewModelProvider;

  private Provider<PremiumViewModel> premiumViewModelProvider;

  private Provider<StatsViewModel> statsViewModelProvider;

  private Provider<SubCategoriesViewModel> subCategoriesViewModelProvider;

  /**
   * Map from each of the 18 ViewModel classes to its provider; ViewModelFactory is its only reader
   * here.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Memoized, so the activity and each of the 17 fragment and dialog graphs receive the same
   * ViewModelFactory.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Memoized presenter built from the Application and handed to every injected activity, fragment
   * and dialog.
   */
  private Provider<ToastPresenter> toastPresenterProvider;

  /**
   * Memoized holder injected alongside the toast presenter. It keeps the ResourceProvider from its
   * first build even though that binding itself is unscoped.
   */
  private Provider<ResourceHolder> resourceHolderProvider;

  /**
   * Inside the anonymous Provider classes in initialize, this would mean the Provider itself. This
   * field gives those classes the component to pass to the static nested factories, which have no
   * outer reference.
   */
  private final AppComponentImpl appComponentImpl = this;

  /**
   * All wiring happens in initialize, so every Provider field is set before the constructor
   * returns and before any inject call can run.
   */
  private AppComponentImpl(WordsModule wordsModule, NetworkModule networkModule, CoinsModule coinsModule, LifeTimerModule lifeTimerModule, AnalyticsModule analyticsModule, GamesModule gamesModule, AppUpdateModule appUpdateModule, Application application) {

    initialize(wordsModule, networkModule, coinsModule, lifeTimerModule, analyticsModule, gamesModule, appUpdateModule, application);

  }

  /**
   * Callers set the Application with application() or withApplication() and then call build().
   * build() fails if the Application was never set.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call, over the one-entry MainActivity map and
   * an empty string-keyed map. Asked to inject any class other than MainActivity, it finds no
   * factory for it.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Each factory call captures the Provider object a field holds at that moment, so a field must
   * be assigned before any later line passes it on. For example, analyticsLoggerProvider needs
   * questionRepoProvider, which needs syncListRepoProvider, which needs dataApiProvider;
   * reordering them would pass a null provider. DoubleCheck defers construction to the first
   * get(), so these lines wire providers without building the wrapped objects.
   */
  private void initialize(final WordsModule wordsModule, final NetworkModule networkModule, final CoinsModule coinsModule, final LifeTimerModule lifeTimerModule, final AnalyticsModule analyticsModule, final GamesModule gamesModule, final AppUpdateModule appUpdateModule, final Application application) {
    // An anonymous Provider rather than a memoized one: each get() makes a new
    // MainActivitySubcomponentFactory, which holds only the component reference.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(appComponentImpl);
      }
    };
    // InstanceFactory returns the same Application on every get() and rejects null. Builder has
    // already checked for null before this point.
    this.applicationProvider = InstanceFactory.create(application);
    // DoubleCheck memoizes: the first get() builds the SharedPrefsStore and every later get()
    // returns that same object. It locks, so concurrent first calls still build only one. Every
    // consumer of sharedPrefsStoreProvider in this graph shares that one store.
    this.sharedPrefsStoreProvider = DoubleCheck.provider(SharedPrefsStoreFactory.create(applicationProvider));
    // WordsStoreFactory receives the module created in Builder.build(). The BoxStoreProvider it
    // yields is memoized and shared by all repos given boxStoreProviderProvider.
    this.boxStoreProviderProvider = DoubleCheck.provider(WordsStoreFactory.create(wordsModule, (Provider) applicationProvider));
    // Both serializers come from methods of the one NetworkModule instance created in
    // Builder.build.
    this.booleanSerializerProvider = DoubleCheck.provider(BooleanSerializerFactory.create(networkModule));
    this.dateSerializerProvider = DoubleCheck.provider(DateSerializerFactory.create(networkModule));
    // Unlike its neighbours, StringDeserializerFactory takes no module argument.
    this.stringDeserializerProvider = DoubleCheck.provider(StringDeserializerFactory.create());
    // gsonProvider holds what GsonFactory builds from both serializers and the string
    // deserializer. It is the converter factory's only input besides the module.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModule, booleanSerializerProvider, dateSerializerProvider, stringDeserializerProvider));
    // Memoized converter factory built around the single Gson, so the Retrofit builder receives
    // one converter factory.
    this.converterFactoryProvider = DoubleCheck.provider(ConverterFactoryFactory.create(networkModule, gsonProvider));
    // Built from the module alone; the OkHttp client two lines down is its only reader.
    this.interceptorProvider = DoubleCheck.provider(InterceptorFactory.create(networkModule));
    // The client takes interceptorProvider. stringDeserializerProvider reaches only GsonFactory
    // above.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, interceptorProvider));
    // Both DataRetrofitFactory on the next line and TumblrRetrofitFactory further down draw from
    // this one memoized Retrofit.Builder, so both retrofit instances start from the same object.
    this.retrofitBuilderProvider = DoubleCheck.provider(RetrofitBuilderFactory.create(networkModule, converterFactoryProvider, okHttpClientProvider));
    // Reads the shared builder; the data api below is its only consumer.
    this.retrofitProvider = DoubleCheck.provider(DataRetrofitFactory.create(networkModule, retrofitBuilderProvider));
    // Must follow retrofitProvider, since the api is created from that Retrofit.
    this.dataApiProvider = DoubleCheck.provider(DataApiFactory.create(networkModule, retrofitProvider));
    // The raw Provider casts only bridge generic type mismatches. The same provider objects go in,
    // so the memoized store and Application are still shared. No DoubleCheck here, so each get()
    // builds a new repo.
    this.syncListRepoProvider = SyncListRepoImpl_Factory.create(dataApiProvider, (Provider) sharedPrefsStoreProvider, (Provider) applicationProvider);
    // Depends on syncListRepoProvider, assigned on the line above. Any reordering must keep the
    // sync list repo first.
    this.questionRepoProvider = QuestionRepoImpl_Factory.create(boxStoreProviderProvider, dataApiProvider, (Provider) syncListRepoProvider, (Provider) sharedPrefsStoreProvider, (Provider) applicationProvider);
    // Must come after questionRepoProvider. Because the logger is memoized, its question repo is
    // the single one built on the logger's first get().
    this.analyticsLoggerProvider = DoubleCheck.provider(AnalyticsLoggerFactory.create(analyticsModule, (Provider) applicationProvider, (Provider) questionRepoProvider));
    // Needs analyticsLoggerProvider, so it cannot move above the logger line.
    this.ironAdManagerProvider = DoubleCheck.provider(IronAdManagerFactory.create((Provider) sharedPrefsStoreProvider, analyticsLoggerProvider, (Provider) applicationProvider));
    // Takes only the Application; the games manager on the next line is its first consumer.
    this.resourceProviderProvider = ResourceProviderFactory.create((Provider) applicationProvider);
    // Memoized, so its ResourceProvider and QuestionRepoImpl are the ones built on its first
    // get().
    this.gamesManagerProvider = DoubleCheck.provider(GamesManagerFactory.create(gamesModule, (Provider) sharedPrefsStoreProvider, resourceProviderProvider, (Provider) questionRepoProvider));
    // Built from its module and the Application only.
    this.appUpdateHelperProvider = DoubleCheck.provider(AppUpdateHelperFactory.create(appUpdateModule, (Provider) applicationProvider));
    // Only the preferences store goes in. billingServiceProvider below memoizes the first
    // controller built.
    this.billingControllerImplProvider = BillingControllerImpl_Factory.create((Provider) sharedPrefsStoreProvider);
    // The billing service binding is a scoped wrapper around the controller implementation.
    this.billingServiceProvider = DoubleCheck.provider((Provider) billingControllerImplProvider);
    // sharedPrefsStoreProvider fills two of the parameters, so both receive the same memoized
    // SharedPrefsStore. The same provider supplies the ad manager, games manager, billing service
    // and logger once each; all of these are memoized.
    this.mainViewModelProvider = MainViewModel_Factory.create((Provider) sharedPrefsStoreProvider, (Provider) ironAdManagerProvider, gamesManagerProvider, appUpdateHelperProvider, billingServiceProvider, analyticsLoggerProvider, resourceProviderProvider, (Provider) sharedPrefsStoreProvider);
    // Unlike the question, facts and ads repos, the categories repo takes no sync list repo.
    this.categoriesRepoProvider = CategoriesRepoImpl_Factory.create(boxStoreProviderProvider, dataApiProvider, (Provider) sharedPrefsStoreProvider, (Provider) applicationProvider);
    // Same five inputs in the same order as the question repo; each get() builds a new instance
    // over the shared store, api and preferences.
    this.factsRepoProvider = FactsRepoImpl_Factory.create(boxStoreProviderProvider, dataApiProvider, (Provider) syncListRepoProvider, (Provider) sharedPrefsStoreProvider, (Provider) applicationProvider);
    // Ads repo mirrors the facts repo; it must be assigned before the splash, menu, settings and
    // facts ViewModel providers, which all take it.
    this.adsRepoProvider = AdsRepoImpl_Factory.create(boxStoreProviderProvider, dataApiProvider, (Provider) syncListRepoProvider, (Provider) sharedPrefsStoreProvider, (Provider) applicationProvider);
    // Reads all five repo providers, so it must come after every repo line above. The preferences
    // store fills two of its parameters.
    this.splashViewModelProvider = SplashViewModel_Factory.create((Provider) sharedPrefsStoreProvider, (Provider) questionRepoProvider, (Provider) syncListRepoProvider, (Provider) categoriesRepoProvider, (Provider) factsRepoProvider, (Provider) adsRepoProvider, resourceProviderProvider, (Provider) sharedPrefsStoreProvider);
    // Terms and privacy ViewModels take the same two inputs: the unscoped ResourceProvider and the
    // shared preferences store.
    this.termsViewModelProvider = TermsViewModel_Factory.create(resourceProviderProvider, (Provider) sharedPrefsStoreProvider);
    this.privacyViewModelProvider = PrivacyViewModel_Factory.create(resourceProviderProvider, (Provider) sharedPrefsStoreProvider);
    // LifeTimer and CoinsManager are memoized. coinsManagerProvider holds the CoinsManager: the menu,
    // game, categories, sub-categories and coins ViewModels share it. lifeTimerProvider holds the
    // LifeTimer, shared by the menu, game, lives, categories and sub-categories ViewModels.
    this.coinsManagerProvider = DoubleCheck.provider(CoinsManagerFactory.create(coinsModule, (Provider) sharedPrefsStoreProvider));
    this.lifeTimerProvider = DoubleCheck.provider(LifeTimerFactory.create(lifeTimerModule, (Provider) sharedPrefsStoreProvider));
    // The preferences store fills the first and last parameters, so both get the same memoized
    // instance.
    this.menuViewModelProvider = MenuViewModel_Factory.create((Provider) sharedPrefsStoreProvider, (Provider) questionRepoProvider, coinsManagerProvider, lifeTimerProvider, analyticsLoggerProvider, gamesManagerProvider, (Provider) adsRepoProvider, (Provider) sharedPrefsStoreProvider);
    // The widest ViewModel: all five repos, the Application itself, the logger and the
    // ResourceProvider, plus the preferences store twice.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create((Provider) sharedPrefsStoreProvider, (Provider) factsRepoProvider, (Provider) questionRepoProvider, (Provider) categoriesRepoProvider, (Provider) adsRepoProvider, (Provider) syncListRepoProvider, resourceProviderProvider, (Provider) applicationProvider, analyticsLoggerProvider, (Provider) sharedPrefsStoreProvider);
    // Shares the memoized LifeTimer, CoinsManager, logger, games manager and ad manager with other
    // ViewModels, but gets its own question and categories repos on each build.
    this.gameViewModelProvider = GameViewModel_Factory.create((Provider) questionRepoProvider, (Provider) categoriesRepoProvider, lifeTimerProvider, coinsManagerProvider, analyticsLoggerProvider, gamesManagerProvider, (Provider) ironAdManagerProvider, resourceProviderProvider, (Provider) sharedPrefsStoreProvider);
    // Only a question repo and the preferences store.
    this.historyViewModelProvider = HistoryViewModel_Factory.create((Provider) questionRepoProvider, (Provider) sharedPrefsStoreProvider);
    // Question and categories repos are fresh per build, while the logger is the shared one.
    this.historyQuestionViewModelProvider = HistoryQuestionViewModel_Factory.create((Provider) questionRepoProvider, (Provider) categoriesRepoProvider, analyticsLoggerProvider, (Provider) sharedPrefsStoreProvider);
    // The preferences store appears in two parameter slots, so both receive the same memoized
    // instance.
    this.livesViewModelProvider = LivesViewModel_Factory.create(lifeTimerProvider, analyticsLoggerProvider, (Provider) sharedPrefsStoreProvider, (Provider) ironAdManagerProvider, (Provider) sharedPrefsStoreProvider);
    // Same shape as the sub-categories ViewModel below, plus a ResourceProvider.
    this.categoriesViewModelProvider = CategoriesViewModel_Factory.create((Provider) categoriesRepoProvider, (Provider) questionRepoProvider, lifeTimerProvider, coinsManagerProvider, (Provider) sharedPrefsStoreProvider, analyticsLoggerProvider, resourceProviderProvider, (Provider) sharedPrefsStoreProvider);
    // Takes the preferences store alone.
    this.aboutViewModelProvider = AboutViewModel_Factory.create((Provider) sharedPrefsStoreProvider);
    this.moreAppsViewModelProvider = MoreAppsViewModel_Factory.create(resourceProviderProvider, (Provider) sharedPrefsStoreProvider);
    // The data retrofit and this one are each memoized on their own, but both are built on the
    // shared retrofitBuilderProvider.
    this.tumblrRetrofitProvider = DoubleCheck.provider(TumblrRetrofitFactory.create(networkModule, retrofitBuilderProvider));
    // Memoized api over the second Retrofit.
    this.tumblrApiProvider = DoubleCheck.provider(TumblrApiFactory.create(networkModule, tumblrRetrofitProvider));
    // The only ViewModel that reads the second api. It also takes the ads repo and the
    // Application.
    this.factsViewModelProvider = FactsViewModel_Factory.create(tumblrApiProvider, (Provider) adsRepoProvider, resourceProviderProvider, (Provider) applicationProvider, (Provider) sharedPrefsStoreProvider);
    // Shares the memoized CoinsManager with the menu, game, categories and sub-categories
    // ViewModels.
    this.coinsViewModelProvider = CoinsViewModel_Factory.create(coinsManagerProvider, analyticsLoggerProvider, (Provider) ironAdManagerProvider, (Provider) sharedPrefsStoreProvider);
    // Gets the same memoized BillingService as MainViewModel.
    this.premiumViewModelProvider = PremiumViewModel_Factory.create(billingServiceProvider, (Provider) sharedPrefsStoreProvider);
    // Reads the categories and question repos and the preferences store.
    this.statsViewModelProvider = StatsViewModel_Factory.create((Provider) categoriesRepoProvider, (Provider) questionRepoProvider, (Provider) sharedPrefsStoreProvider);
    // Last ViewModel provider; the map below requires all 18 to be assigned by this point.
    this.subCategoriesViewModelProvider = SubCategoriesViewModel_Factory.create((Provider) categoriesRepoProvider, (Provider) questionRepoProvider, lifeTimerProvider, coinsManagerProvider, (Provider) sharedPrefsStoreProvider, analyticsLoggerProvider, (Provider) sharedPrefsStoreProvider);
    // ViewModel providers keyed by class, consumed by the ViewModelFactory.
    MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(18);
    viewModelMapBuilder.put(MainViewModel.class, mainViewModelProvider);
    viewModelMapBuilder.put(SplashViewModel.class, splashViewModelProvider);
    viewModelMapBuilder.put(TermsViewModel.class, termsViewModelProvider);
    viewModelMapBuilder.put(PrivacyViewModel.class, privacyViewModelProvider);
    viewModelMapBuilder.put(MenuViewModel.class, menuViewModelProvider);
    viewModelMapBuilder.put(SettingsViewModel.class, settingsViewModelProvider);
    viewModelMapBuilder.put(GameViewModel.class, gameViewModelProvider);
    viewModelMapBuilder.put(HistoryViewModel.class, historyViewModelProvider);
    viewModelMapBuilder.put(HistoryQuestionViewModel.class, historyQuestionViewModelProvider);
    viewModelMapBuilder.put(LivesViewModel.class, livesViewModelProvider);
    viewModelMapBuilder.put(CategoriesViewModel.class, categoriesViewModelProvider);
    viewModelMapBuilder.put(AboutViewModel.class, aboutViewModelProvider);
    viewModelMapBuilder.put(MoreAppsViewModel.class, moreAppsViewModelProvider);
    viewModelMapBuilder.put(FactsViewModel.class, factsViewModelProvider);
    viewModelMapBuilder.put(CoinsViewModel.class, coinsViewModelProvider);
    viewModelMapBuilder.put(PremiumViewModel.class, premiumViewModelProvider);
    viewModelMapBuilder.put(StatsViewModel.class, statsViewModelProvider);
    viewModelMapBuilder.put(SubCategoriesViewModel.class, subCategoriesViewModelProvider);
    // The built provider yields a map of providers. No ViewModel is created until one of those
    // providers' get() is called.
    this.viewModelMapProvider = viewModelMapBuilder.build();
    // Memoized factory over the map, shared by the activity and each child graph.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
    // Built from the Application on first get(), then reused.
    this.toastPresenterProvider = DoubleCheck.provider(ToastPresenterFactory.create((Provider) applicationProvider));
    // Must follow resourceProviderProvider, its only input.
    this.resourceHolderProvider = DoubleCheck.provider(ResourceHolderFactory.create(resourceProviderProvider));
  }

  /**
   * Passes a freshly built app-level injector, whose single key is MainActivity, to
   * AppInjector.injectAndroidInjector and returns the same App.
   */
  private App injectApp(App app) {
    AppInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
    return app;
  }

  /**
   * Uses the same app-level injector as injectApp, set through DaggerApplication_MembersInjector.injectAndroidInjector.
   */
  private dagger.android.support.DaggerApplication injectApplication(dagger.android.support.DaggerApplication application) {
    dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(application, dispatchingAndroidInjector());
    return application;
  }

  /**
   * singletonMap is immutable and holds exactly one entry, so MainActivity is the only class the
   * app-level injector can resolve.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
    // The raw cast lets a Provider of MainActivitySubcomponent.Factory sit where the map expects
    // Provider<AndroidInjector.Factory<?>>.
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
  }

  /**
   * Public entry from AppComponent; all work is in injectApp.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Public entry for a DaggerApplication; it sets the same kind of one-entry injector through
   * injectApplication.
   */
  @Override
  public void inject(dagger.android.support.DaggerApplication application) {
    injectApplication(application);
  }

  /**
   * One instance per create call on MainActivitySubcomponentFactory. It holds 17 child-factory
   * providers, each bound to this activity graph and the app graph, and owns no ViewModel or repo
   * bindings of its own.
   */
  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * Like the 16 fields below, assigned in initialize to an anonymous Provider that makes a new
     * factory on each get().
     */
    private Provider<SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    private Provider<PrivacyDialogSubcomponent.Factory> privacyDialogSubcomponentFactoryProvider;

    private Provider<TermsDialogSubcomponent.Factory> termsDialogSubcomponentFactoryProvider;

    private Provider<MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<GameFragmentSubcomponent.Factory> gameFragmentSubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<HistoryFragmentSubcomponent.Factory> historyFragmentSubcomponentFactoryProvider;

    private Provider<HistoryQuestionFragmentSubcomponent.Factory> historyQuestionFragmentSubcomponentFactoryProvider;

    private Provider<LivesDialogSubcomponent.Factory> livesDialogSubcomponentFactoryProvider;

    private Provider<CategoriesFragmentSubcomponent.Factory> categoriesFragmentSubcomponentFactoryProvider;

    private Provider<AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;

    private Provider<MoreAppsFragmentSubcomponent.Factory> moreAppsFragmentSubcomponentFactoryProvider;

    private Provider<FactsFragmentSubcomponent.Factory> factsFragmentSubcomponentFactoryProvider;

    private Provider<CoinsDialogSubcomponent.Factory> coinsDialogSubcomponentFactoryProvider;

    private Provider<PremiumFragmentSubcomponent.Factory> premiumFragmentSubcomponentFactoryProvider;

    private Provider<StatsFragmentSubcomponent.Factory> statsFragmentSubcomponentFactoryProvider;

    private Provider<SubsFragmentSubcomponent.Factory> subsFragmentSubcomponentFactoryProvider;

    /**
     * Lets the anonymous Providers in initialize pass this activity graph to the static factory
     * classes.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    /**
     * The owning app graph; the activity and its children get their shared objects through it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Builds a new injector on each call over the 18-entry map, so the activity and each child
     * fragment or dialog receive separate injector objects with the same mappings.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Only assigns providers. No fragment or dialog subcomponent exists until a factory's create
     * is called with that instance.
     */
    private void initialize(final MainActivity mainActivity) {
      // Each get() returns a new SplashFragmentSubcomponentFactory that carries both graphs.
      this.splashFragmentSubcomponentFactoryProvider = new Provider<SplashFragmentSubcomponent.Factory>() {
        @Override
        public SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      // Privacy and terms dialog factories are built the same way, with the app graph first and
      // the activity graph second.
      this.privacyDialogSubcomponentFactoryProvider = new Provider<PrivacyDialogSubcomponent.Factory>() {
        @Override
        public PrivacyDialogSubcomponent.Factory get() {
          return new PrivacyDialogSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.termsDialogSubcomponentFactoryProvider = new Provider<TermsDialogSubcomponent.Factory>() {
        @Override
        public TermsDialogSubcomponent.Factory get() {
          return new TermsDialogSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      // Menu, game and settings factories below follow the same pattern, one new factory per
      // get().
      this.menuFragmentSubcomponentFactoryProvider = new Provider<MenuFragmentSubcomponent.Factory>() {
        @Override
        public MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.gameFragmentSubcomponentFactoryProvider = new Provider<GameFragmentSubcomponent.Factory>() {
        @Override
        public GameFragmentSubcomponent.Factory get() {
          return new GameFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      // History and history-question factories below also pair the two graph references.
      this.historyFragmentSubcomponentFactoryProvider = new Provider<HistoryFragmentSubcomponent.Factory>() {
        @Override
        public HistoryFragmentSubcomponent.Factory get() {
          return new HistoryFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };

      this.historyQuestionFragmentSubcomponentFactoryProvider = new Provider<HistoryQuestionFragmentSubcomponent.Factory>() {
        @Override
        public HistoryQuestionFragmentSubcomponent.Factory get() {
          return new HistoryQuestionFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      // Lives dialog factory; its subcomponent sets the injector before the other members.
      this.livesDialogSubcomponentFactoryProvider = new Provider<LivesDialogSubcomponent.Factory>() {
        @Override
        public LivesDialogSubcomponent.Factory get() {
          return new LivesDialogSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      // Categories, about, more-apps and facts factories follow, each keyed by its own fragment
      // class in the map.
      this.categoriesFragmentSubcomponentFactoryProvider = new Provider<CategoriesFragmentSubcomponent.Factory>() {
        @Override
        public CategoriesFragmentSubcomponent.Factory get() {
          return new CategoriesFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.aboutFragmentSubcomponentFactoryProvider = new Provider<AboutFragmentSubcomponent.Factory>() {
        @Override
        public AboutFragmentSubcomponent.Factory get() {
          return new AboutFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.moreAppsFragmentSubcomponentFactoryProvider = new Provider<MoreAppsFragmentSubcomponent.Factory>() {
        @Override
        public MoreAppsFragmentSubcomponent.Factory get() {
          return new MoreAppsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.factsFragmentSubcomponentFactoryProvider = new Provider<FactsFragmentSubcomponent.Factory>() {
        @Override
        public FactsFragmentSubcomponent.Factory get() {
          return new FactsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      // Coins dialog factory, another dialog graph with the injector-first order.
      this.coinsDialogSubcomponentFactoryProvider = new Provider<CoinsDialogSubcomponent.Factory>() {
        @Override
        public CoinsDialogSubcomponent.Factory get() {
          return new CoinsDialogSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      // Premium, stats and subs factories close the list; each needs a matching put in
      // mapOfClassOfAndProviderOfFactoryOf.
      this.premiumFragmentSubcomponentFactoryProvider = new Provider<PremiumFragmentSubcomponent.Factory>() {
        @Override
        public PremiumFragmentSubcomponent.Factory get() {
          return new PremiumFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.statsFragmentSubcomponentFactoryProvider = new Provider<StatsFragmentSubcomponent.Factory>() {
        @Override
        public StatsFragmentSubcomponent.Factory get() {
          return new StatsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };
      this.subsFragmentSubcomponentFactoryProvider = new Provider<SubsFragmentSubcomponent.Factory>() {
        @Override
        public SubsFragmentSubcomponent.Factory get() {
          return new SubsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
        }
      };

    }

    /**
     * The first three members come from the app graph's memoized providers, so every MainActivity
     * instance gets the same ViewModelFactory, presenter and holder.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity) {
      BaseActivityMembersInjector.injectViewModelFactory(mainActivity, appComponentImpl.viewModelFactoryProvider.get());
      BaseActivityMembersInjector.injectToastPresenter(mainActivity, appComponentImpl.toastPresenterProvider.get());
      BaseActivityMembersInjector.injectResourceHolder(mainActivity, appComponentImpl.resourceHolderProvider.get());
      // The injector is built per call and knows MainActivity plus the 17 children, so fragments
      // and dialogs attached to this activity can be resolved through it.
      BaseActivityMembersInjector.injectAndroidInjector(mainActivity, dispatchingAndroidInjector());
      return mainActivity;
    }

    /**
     * Returns a fresh map on every call, so each dispatchingAndroidInjector call rebuilds it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
      // 18 entries: MainActivity plus the 17 children listed below.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(18);
      // MainActivity is listed again, pointing at the app-level provider, so this map covers
      // everything the app map does.
      mapBuilder.put(MainActivity.class, appComponentImpl.mainActivitySubcomponentFactoryProvider);
      mapBuilder.put(SplashFragment.class, splashFragmentSubcomponentFactoryProvider);
      mapBuilder.put(PrivacyDialog.class, privacyDialogSubcomponentFactoryProvider);
      mapBuilder.put(TermsDialog.class, termsDialogSubcomponentFactoryProvider);
      mapBuilder.put(MenuFragment.class, menuFragmentSubcomponentFactoryProvider);
      mapBuilder.put(GameFragment.class, gameFragmentSubcomponentFactoryProvider);
      mapBuilder.put(SettingsFragment.class, settingsFragmentSubcomponentFactoryProvider);
      mapBuilder.put(HistoryFragment.class, historyFragmentSubcomponentFactoryProvider);
      mapBuilder.put(HistoryQuestionFragment.class, historyQuestionFragmentSubcomponentFactoryProvider);
      mapBuilder.put(LivesDialog.class, livesDialogSubcomponentFactoryProvider);
      mapBuilder.put(CategoriesFragment.class, categoriesFragmentSubcomponentFactoryProvider);
      mapBuilder.put(AboutFragment.class, aboutFragmentSubcomponentFactoryProvider);
      mapBuilder.put(MoreAppsFragment.class, moreAppsFragmentSubcomponentFactoryProvider);
      mapBuilder.put(FactsFragment.class, factsFragmentSubcomponentFactoryProvider);
      mapBuilder.put(CoinsDialog.class, coinsDialogSubcomponentFactoryProvider);
      mapBuilder.put(PremiumFragment.class, premiumFragmentSubcomponentFactoryProvider);
      mapBuilder.put(StatsFragment.class, statsFragmentSubcomponentFactoryProvider);
      mapBuilder.put(SubsFragment.class, subsFragmentSubcomponentFactoryProvider);
      // The map holds 18 distinct class keys, one factory provider for each.
      return mapBuilder.build();
    }

    /**
     * Public entry from MainActivitySubcomponent; it delegates to injectMainActivity.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Sets appComponentImpl before initialize. The anonymous providers read that field whenever
     * get() is called.
     */
    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(mainActivity);
    }
  }

  /**
   * Fragment graph for SubsFragment. It has no providers of its own and resolves everything
   * through the two parent graphs it stores.
   */
  private static final class SubsFragmentSubcomponentImpl implements SubsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Three members come from the app graph, then the activity's injector is set last. The
     * ViewModelFactory, presenter and holder are the same objects every other screen receives.
     */
    private SubsFragment injectSubsFragment(SubsFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      // A fresh activity-level injector, so fragments nested in this one are looked up in the same
      // 18-entry map.
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(SubsFragment instance) {
      injectSubsFragment(instance);
    }

    /**
     * Stores only the two parent graphs; the fragment reaches the injection methods only as a call
     * argument.
     */
    private SubsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SubsFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for StatsFragment, laid out exactly like the subs graph above.
   */
  private static final class StatsFragmentSubcomponentImpl implements StatsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Same member order as the other fragment graphs: factory, presenter and holder from the app
     * graph, then the activity injector.
     */
    private StatsFragment injectStatsFragment(StatsFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(StatsFragment instance) {
      injectStatsFragment(instance);
    }

    /**
     * Stores the two graphs; the injection work happens in injectStatsFragment.
     */
    private StatsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, StatsFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for PremiumFragment, with no bindings beyond the two parent references.
   */
  private static final class PremiumFragmentSubcomponentImpl implements PremiumFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Each call fetches the memoized app objects again, so repeated injection hands the same
     * instances back.
     */
    private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(PremiumFragment instance) {
      injectPremiumFragment(instance);
    }

    /**
     * Stores the two graphs passed in by PremiumFragmentSubcomponentFactory.
     */
    private PremiumFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PremiumFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Dialog graph. Unlike the fragment graphs, it sets the android injector through DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector
   * before the base-dialog members.
   */
  private static final class CoinsDialogSubcomponentImpl implements CoinsDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Dialogs get the activity-level injector through DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector first, then the base-dialog
     * members. Fragments get it last, through BaseInjectFragmentMembersInjector.
     */
    private CoinsDialog injectCoinsDialog(CoinsDialog instance) {
      // The injector comes first here, before any BaseDialog member, which is the reverse of the
      // fragment graphs.
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      // The three BaseDialog members come from the same memoized app providers the fragments use.
      BaseDialogMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseDialogMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseDialogMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      return instance;
    }

    @Override
    public void inject(CoinsDialog instance) {
      injectCoinsDialog(instance);
    }

    /**
     * Stores the two graphs passed in by CoinsDialogSubcomponentFactory.
     */
    private CoinsDialogSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CoinsDialog instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for FactsFragment. It gets no TumblrApi directly; any use of that api goes
   * through the ViewModelFactory.
   */
  private static final class FactsFragmentSubcomponentImpl implements FactsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Same four-member sequence as every other fragment graph in this file.
     */
    private FactsFragment injectFactsFragment(FactsFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(FactsFragment instance) {
      injectFactsFragment(instance);
    }

    /**
     * Stores the two graphs passed in by FactsFragmentSubcomponentFactory.
     */
    private FactsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FactsFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for MoreAppsFragment, holding only references to its parent graphs.
   */
  private static final class MoreAppsFragmentSubcomponentImpl implements MoreAppsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The injector set last is a new activity-level one, built by mainActivitySubcomponentImpl on
     * this call.
     */
    private MoreAppsFragment injectMoreAppsFragment(MoreAppsFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(MoreAppsFragment instance) {
      injectMoreAppsFragment(instance);
    }

    /**
     * Stores the two graphs passed in by MoreAppsFragmentSubcomponentFactory.
     */
    private MoreAppsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MoreAppsFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for AboutFragment, shaped like the other fragment graphs.
   */
  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Fills factory, presenter, holder and injector, in that order.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(AboutFragment instance) {
      injectAboutFragment(instance);
    }

    /**
     * Stores the two graphs passed in by AboutFragmentSubcomponentFactory.
     */
    private AboutFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AboutFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for CategoriesFragment.
   */
  private static final class CategoriesFragmentSubcomponentImpl implements CategoriesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The shared ViewModelFactory lets this fragment reach any of the 18 ViewModel providers
     * without its own bindings.
     */
    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(CategoriesFragment instance) {
      injectCategoriesFragment(instance);
    }

    /**
     * Stores the two graphs passed in by CategoriesFragmentSubcomponentFactory.
     */
    private CategoriesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, CategoriesFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Dialog graph for LivesDialog. The injector goes in first through DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector, then the three
   * base-dialog members.
   */
  private static final class LivesDialogSubcomponentImpl implements LivesDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Runs the members in the same order as the coins and terms dialogs.
     */
    private LivesDialog injectLivesDialog(LivesDialog instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseDialogMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseDialogMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      return instance;
    }

    @Override
    public void inject(LivesDialog instance) {
      injectLivesDialog(instance);
    }

    /**
     * Stores the two graphs passed in by LivesDialogSubcomponentFactory.
     */
    private LivesDialogSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, LivesDialog instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for HistoryQuestionFragment.
   */
  private static final class HistoryQuestionFragmentSubcomponentImpl implements HistoryQuestionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Same sequence as the history fragment graph below: three app members, then the activity
     * injector.
     */
    private HistoryQuestionFragment injectHistoryQuestionFragment(HistoryQuestionFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(HistoryQuestionFragment instance) {
      injectHistoryQuestionFragment(instance);
    }

    /**
     * Stores the two graphs passed in by HistoryQuestionFragmentSubcomponentFactory.
     */
    private HistoryQuestionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HistoryQuestionFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for HistoryFragment.
   */
  private static final class HistoryFragmentSubcomponentImpl implements HistoryFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The presenter and holder are memoized, so this fragment gets the same ones as its siblings.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(HistoryFragment instance) {
      injectHistoryFragment(instance);
    }

    /**
     * Stores the two graphs passed in by HistoryFragmentSubcomponentFactory.
     */
    private HistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HistoryFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for SettingsFragment.
   */
  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Member order matches every other BaseInjectFragment target.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    /**
     * Stores the two graphs passed in by SettingsFragmentSubcomponentFactory.
     */
    private SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SettingsFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for GameFragment.
   */
  private static final class GameFragmentSubcomponentImpl implements GameFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The factory, presenter and holder are fetched from memoized providers, so the same objects
     * come back whenever a game screen is injected again.
     */
    private GameFragment injectGameFragment(GameFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(GameFragment instance) {
      injectGameFragment(instance);
    }

    /**
     * Stores the two graphs passed in by GameFragmentSubcomponentFactory.
     */
    private GameFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, GameFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for MenuFragment.
   */
  private static final class MenuFragmentSubcomponentImpl implements MenuFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The same four steps as the game fragment graph above.
     */
    private MenuFragment injectMenuFragment(MenuFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(MenuFragment instance) {
      injectMenuFragment(instance);
    }

    /**
     * Stores the two graphs passed in by MenuFragmentSubcomponentFactory.
     */
    private MenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MenuFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Dialog graph for TermsDialog. Like the coins and lives dialogs, it injects through the
   * DaggerAppCompatDialogFragment and BaseDialog members injectors rather than
   * BaseInjectFragmentMembersInjector.
   */
  private static final class TermsDialogSubcomponentImpl implements TermsDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The injector is set first, then factory, presenter and holder.
     */
    private TermsDialog injectTermsDialog(TermsDialog instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseDialogMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseDialogMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      return instance;
    }

    @Override
    public void inject(TermsDialog instance) {
      injectTermsDialog(instance);
    }

    /**
     * Stores the two graphs passed in by TermsDialogSubcomponentFactory.
     */
    private TermsDialogSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, TermsDialog instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Dialog graph for PrivacyDialog, identical in shape to the terms dialog graph.
   */
  private static final class PrivacyDialogSubcomponentImpl implements PrivacyDialogSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The same injector-first order as the other three dialog graphs.
     */
    private PrivacyDialog injectPrivacyDialog(PrivacyDialog instance) {
      dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      BaseDialogMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseDialogMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseDialogMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      return instance;
    }

    @Override
    public void inject(PrivacyDialog instance) {
      injectPrivacyDialog(instance);
    }

    /**
     * Stores the two graphs passed in by PrivacyDialogSubcomponentFactory.
     */
    private PrivacyDialogSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PrivacyDialog instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Fragment graph for SplashFragment.
   */
  private static final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Same order as the other fragment graphs; the activity injector is set last.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      BaseInjectFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
      BaseInjectFragmentMembersInjector.injectToastPresenter(instance, appComponentImpl.toastPresenterProvider.get());
      BaseInjectFragmentMembersInjector.injectResourceHolder(instance, appComponentImpl.resourceHolderProvider.get());
      BaseInjectFragmentMembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
      return instance;
    }

    @Override
    public void inject(SplashFragment instance) {
      injectSplashFragment(instance);
    }

    /**
     * Stores the two graphs passed in by SplashFragmentSubcomponentFactory.
     */
    private SplashFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SplashFragment instance) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * A new instance is made on each get() of subsFragmentSubcomponentFactoryProvider, holding the
   * app and activity graphs for the subcomponents it creates.
   */
  private static final class SubsFragmentSubcomponentFactory implements SubsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public SubsFragmentSubcomponent create(SubsFragment instance) {
      // A null fragment fails here with NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      // Each create call builds a new subcomponent, so injecting the same fragment twice creates
      // two of them.
      return new SubsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private SubsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates stats fragment graphs bound to one activity graph.
   */
  private static final class StatsFragmentSubcomponentFactory implements StatsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public StatsFragmentSubcomponent create(StatsFragment instance) {
      // Null is rejected before construction, as in every factory here.
      Preconditions.checkNotNull(instance);
      return new StatsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private StatsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates premium fragment graphs bound to one activity graph.
   */
  private static final class PremiumFragmentSubcomponentFactory implements PremiumFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public PremiumFragmentSubcomponent create(PremiumFragment instance) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(instance);
      return new PremiumFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private PremiumFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates coins dialog graphs.
   */
  private static final class CoinsDialogSubcomponentFactory implements CoinsDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public CoinsDialogSubcomponent create(CoinsDialog instance) {
      // Rejects a null dialog, then builds a new graph for this call.
      Preconditions.checkNotNull(instance);
      return new CoinsDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private CoinsDialogSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates facts fragment graphs.
   */
  private static final class FactsFragmentSubcomponentFactory implements FactsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public FactsFragmentSubcomponent create(FactsFragment instance) {
      // Null check first, then a new subcomponent per call.
      Preconditions.checkNotNull(instance);
      return new FactsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private FactsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates more-apps fragment graphs.
   */
  private static final class MoreAppsFragmentSubcomponentFactory implements MoreAppsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MoreAppsFragmentSubcomponent create(MoreAppsFragment instance) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(instance);
      return new MoreAppsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private MoreAppsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates about fragment graphs.
   */
  private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public AboutFragmentSubcomponent create(AboutFragment instance) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(instance);
      return new AboutFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private AboutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates categories fragment graphs.
   */
  private static final class CategoriesFragmentSubcomponentFactory implements CategoriesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public CategoriesFragmentSubcomponent create(CategoriesFragment instance) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(instance);
      return new CategoriesFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private CategoriesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates lives dialog graphs.
   */
  private static final class LivesDialogSubcomponentFactory implements LivesDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public LivesDialogSubcomponent create(LivesDialog instance) {
      // Rejects a null dialog before construction.
      Preconditions.checkNotNull(instance);
      return new LivesDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private LivesDialogSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates history-question fragment graphs.
   */
  private static final class HistoryQuestionFragmentSubcomponentFactory implements HistoryQuestionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public HistoryQuestionFragmentSubcomponent create(HistoryQuestionFragment instance) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(instance);
      return new HistoryQuestionFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private HistoryQuestionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates history fragment graphs.
   */
  private static final class HistoryFragmentSubcomponentFactory implements HistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public HistoryFragmentSubcomponent create(HistoryFragment instance) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(instance);
      return new HistoryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private HistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates settings fragment graphs.
   */
  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment instance) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(instance);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates game fragment graphs.
   */
  private static final class GameFragmentSubcomponentFactory implements GameFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public GameFragmentSubcomponent create(GameFragment instance) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(instance);
      return new GameFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private GameFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates menu fragment graphs.
   */
  private static final class MenuFragmentSubcomponentFactory implements MenuFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public MenuFragmentSubcomponent create(MenuFragment instance) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(instance);
      return new MenuFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private MenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates terms dialog graphs.
   */
  private static final class TermsDialogSubcomponentFactory implements TermsDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public TermsDialogSubcomponent create(TermsDialog instance) {
      // Rejects a null dialog before construction.
      Preconditions.checkNotNull(instance);
      return new TermsDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private TermsDialogSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates privacy dialog graphs.
   */
  private static final class PrivacyDialogSubcomponentFactory implements PrivacyDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public PrivacyDialogSubcomponent create(PrivacyDialog instance) {
      // Rejects a null dialog before construction.
      Preconditions.checkNotNull(instance);
      return new PrivacyDialogSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private PrivacyDialogSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Creates splash fragment graphs.
   */
  private static final class SplashFragmentSubcomponentFactory implements SplashFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    @Override
    public SplashFragmentSubcomponent create(SplashFragment instance) {
      // Rejects a null fragment before construction.
      Preconditions.checkNotNull(instance);
      return new SplashFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, instance);
    }

    private SplashFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }
  }

  /**
   * Needs only the app graph, since the activity graph is the thing it creates.
   */
  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public MainActivitySubcomponent create(MainActivity instance) {
      // Rejects a null activity before building the activity graph.
      Preconditions.checkNotNull(instance);
      // Each call runs MainActivitySubcomponentImpl.initialize, assigning 17 new child-factory
      // providers for that activity.
      return new MainActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Collects the single required input and creates the component.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() or withApplication() is called, and build() checks it.
     */
    private Application application;

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if no Application was set, so a component never exists
      // without one.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every build() makes new module instances and a new component. Two builds therefore give
      // two separate graphs, each with its own memoized objects.
      return new AppComponentImpl(new WordsModule(), new NetworkModule(), new CoinsModule(), new LifeTimerModule(), new AnalyticsModule(), new GamesModule(), new AppUpdateModule(), application);
    }

    @Override
    public AppComponent.Builder application(Application application) {
      // Delegates to withApplication so both setters share the null check.
      withApplication(application);
      return this;
    }

    /**
     * Public setter that returns the concrete Builder type; a later call replaces the stored
     * Application.
     */
    public Builder withApplication(Application application) {
      // Rejects null at set time, so the error surfaces before build().
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }
  }
}
