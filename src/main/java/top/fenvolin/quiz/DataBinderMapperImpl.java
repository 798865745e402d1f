/*
 * Maps data-binding layout ids to constructors of their binding classes, and root-view tags back
 * to layout ids. The static initializer registers each layout once through add, which fills both
 * tables in the same call, so any layout id found by tag also has a creator. getDataBinder looks
 * up the creator by id and builds the binding on the given root view, while getLayoutId resolves a
 * tag of the form "layout/<name>_0". Both tables are written only while the class loads and are
 * only read afterwards. The androidx mapper adds an instance of this class to its merged mapper.
 */
package top.fenvolin.quiz;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import top.fenvolin.travel.R;

/**
 * Maps each data-binding layout (and its root tag "layout/<name>_0") to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * One constructor reference per layout: takes the binding component and the inflated root view
     * and returns a new binding bound to that root.
     */
    interface Creator {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Keyed by layout resource id. SparseArray.get returns null for an id that was never
     * registered, and getDataBinder passes that null on to its caller.
     */
    private static final SparseArray<Creator> CREATORS = new SparseArray<>();
    /**
     * Keyed by root tag string; for example, registering "dialog_coins" stores the key
     * "layout/dialog_coins_0".
     */
    private static final Map<String, Integer> TAGS = new HashMap<>();

    /**
     * Writes both tables together. Registering the same id or name twice replaces the earlier
     * entry, because both SparseArray.put and HashMap.put overwrite.
     */
    private static void add(int layoutId, String name, Creator creator) {
        CREATORS.put(layoutId, creator);
        TAGS.put("layout/" + name + "_0", layoutId);
    }

    static {
        // One line a layout; keep them sorted by layout name.
        add(R.layout.dialog_coins, "dialog_coins", (c, v) -> new top.fenvolin.quiz.binding.DialogCoinsBindingImpl(c, v));
        add(R.layout.dialog_complete, "dialog_complete", (c, v) -> new top.fenvolin.quiz.binding.DialogCompleteBinding(c, v));
        add(R.layout.dialog_hint, "dialog_hint", (c, v) -> new top.fenvolin.quiz.binding.DialogHintBinding(c, v));
        add(R.layout.dialog_language, "dialog_language", (c, v) -> new top.fenvolin.quiz.binding.DialogLanguageBindingImpl(c, v));
        add(R.layout.dialog_lives, "dialog_lives", (c, v) -> new top.fenvolin.quiz.binding.DialogLivesBindingImpl(c, v));
        add(R.layout.dialog_main_ads, "dialog_main_ads", (c, v) -> new top.fenvolin.quiz.binding.DialogMainAdsBindingImpl(c, v));
        add(R.layout.dialog_premium, "dialog_premium", (c, v) -> new top.fenvolin.quiz.binding.DialogPremiumBindingImpl(c, v));
        add(R.layout.dialog_privacy, "dialog_privacy", (c, v) -> new top.fenvolin.quiz.binding.DialogPrivacyBinding(c, v));
        add(R.layout.dialog_selection, "dialog_selection", (c, v) -> new top.fenvolin.quiz.binding.DialogSelectionBindingImpl(c, v));
        add(R.layout.dialog_sync_images, "dialog_sync_images", (c, v) -> new top.fenvolin.quiz.binding.DialogSyncImagesBindingImpl(c, v));
        add(R.layout.dialog_terms, "dialog_terms", (c, v) -> new top.fenvolin.quiz.binding.DialogTermsBinding(c, v));
        // fragment_about is built as AboutBinding itself, with no separate Impl subclass; several
        // other layouts here follow the same pattern.
        add(R.layout.fragment_about, "fragment_about", (c, v) -> new top.fenvolin.quiz.binding.AboutBinding(c, v));
        add(R.layout.fragment_categories, "fragment_categories", (c, v) -> new top.fenvolin.quiz.binding.FragmentCategoriesBindingImpl(c, v));
        add(R.layout.fragment_facts, "fragment_facts", (c, v) -> new top.fenvolin.quiz.binding.FragmentFactsBindingImpl(c, v));
        add(R.layout.fragment_game, "fragment_game", (c, v) -> new top.fenvolin.quiz.binding.FragmentGameBindingImpl(c, v));
        add(R.layout.fragment_history, "fragment_history", (c, v) -> new top.fenvolin.quiz.binding.FragmentHistoryBindingImpl(c, v));
        add(R.layout.fragment_history_question, "fragment_history_question", (c, v) -> new top.fenvolin.quiz.binding.FragmentHistoryQuestionBindingImpl(c, v));
        add(R.layout.fragment_menu, "fragment_menu", (c, v) -> new top.fenvolin.quiz.binding.FragmentMenuBindingImpl(c, v));
        add(R.layout.fragment_more_apps, "fragment_more_apps", (c, v) -> new top.fenvolin.quiz.binding.FragmentMoreAppsBinding(c, v));
        add(R.layout.fragment_premium, "fragment_premium", (c, v) -> new top.fenvolin.quiz.binding.FragmentPremiumBindingImpl(c, v));
        add(R.layout.fragment_settings, "fragment_settings", (c, v) -> new top.fenvolin.quiz.binding.FragmentSettingsBindingImpl(c, v));
        add(R.layout.fragment_splash, "fragment_splash", (c, v) -> new top.fenvolin.quiz.binding.FragmentSplashBindingImpl(c, v));
        add(R.layout.fragment_stats, "fragment_stats", (c, v) -> new top.fenvolin.quiz.binding.FragmentStatsBinding(c, v));
        add(R.layout.fragment_subs, "fragment_subs", (c, v) -> new top.fenvolin.quiz.binding.FragmentSubsBindingImpl(c, v));
        add(R.layout.layout_answer_option, "layout_answer_option", (c, v) -> new top.fenvolin.quiz.binding.LayoutAnswerOptionBindingImpl(c, v));
        add(R.layout.list_item_category, "list_item_category", (c, v) -> new top.fenvolin.quiz.binding.ListItemCategoryBindingImpl(c, v));
        add(R.layout.list_item_history, "list_item_history", (c, v) -> new top.fenvolin.quiz.binding.ListItemHistoryBindingImpl(c, v));
        add(R.layout.list_item_interesting_fact, "list_item_interesting_fact", (c, v) -> new top.fenvolin.quiz.binding.ListItemInterestingFactBindingImpl(c, v));
        add(R.layout.list_item_more_apps, "list_item_more_apps", (c, v) -> new top.fenvolin.quiz.binding.ListItemMoreAppsBinding(c, v));
        // list_item_selection is built as TextLineBinding, so here the binding class cannot be
        // derived from the layout name.
        add(R.layout.list_item_selection, "list_item_selection", (c, v) -> new top.fenvolin.quiz.binding.TextLineBinding(c, v));
        add(R.layout.list_item_stats, "list_item_stats", (c, v) -> new top.fenvolin.quiz.binding.ListItemStatsBindingImpl(c, v));
    }

    /**
     * Single-root lookup: returns a new binding for a registered layout id, or null for any id not
     * in CREATORS.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Creator creator = CREATORS.get(layoutId);
        return creator == null ? null : creator.create(component, view);
    }

    /**
     * Returns null for every layout, so a layout whose root comes as an array of views gets no
     * binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Returns 0 for a null or unknown tag. For example, "layout/fragment_menu_0" gives
     * R.layout.fragment_menu.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : TAGS.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Has no id-to-name table and returns null for every id.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
