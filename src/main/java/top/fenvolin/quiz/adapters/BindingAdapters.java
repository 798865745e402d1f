package top.fenvolin.quiz.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import top.fenvolin.quiz.network.ServerUrlKt;
import top.fenvolin.quiz.utils.ClickAction;

/**
 * Static setters the binding classes call for visibility, click actions and images.
 */
public class BindingAdapters {
    /** Base of the content images (the same host SettingsViewModel preloads from). */
    public static final String IMAGE_BASE_URL = "https://quiz-content.example/travel/images/question/";

    public static void setVisible(View view, boolean visible) {
        // A view that keeps a finished fill-after animation is drawn even when gone.
        if (!visible) view.clearAnimation();
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setClickAction(View view, ClickAction action) {
        view.setOnClickListener(action == null ? null : v -> action.invoke());
    }

    public static void loadImage(ImageView view, String image) {
        if (image == null) return;
        loadUrl(view, IMAGE_BASE_URL + image);
    }

    /** An image given by its whole address (fact photos, house-ad images). */
    public static void loadUrl(ImageView view, String url) {
        if (url == null) return;
        Glide.with(view).load(ServerUrlKt.serverUrl(url)).into(view);
    }
}
