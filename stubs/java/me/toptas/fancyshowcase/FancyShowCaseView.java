// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase), not the real library; written for this project.
// show() lays a dark, semi-transparent overlay with the title over android.R.id.content; a tap
// removes it and calls onDismiss(id). No focus hole is drawn: focusOn, focusShape and
// enableAutoTextPosition are accepted and ignored. With showOnce(id), an id already shown (kept in
// the activity's SharedPreferences "FancyShowCaseViewStub") is reported as skipped at once.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import me.toptas.fancyshowcase.listener.DismissListener;

public class FancyShowCaseView {

    private static final String PREFS = "FancyShowCaseViewStub";

    private final Activity activity;
    private final String title;
    private final String showOnceId;
    private final DismissListener dismissListener;

    private FancyShowCaseView(Builder builder) {
        this.activity = builder.activity;
        this.title = builder.title;
        this.showOnceId = builder.showOnceId;
        this.dismissListener = builder.dismissListener;
    }

    public void show() {
        if (showOnceId != null) {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (prefs.getBoolean(showOnceId, false)) {
                // Already shown: reported as skipped, so a chain of steps goes on.
                if (dismissListener != null) dismissListener.onSkipped(showOnceId);
                return;
            }
            prefs.edit().putBoolean(showOnceId, true).apply();
        }
        final ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(0xB3, 0, 0, 0));
        TextView text = new TextView(activity);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        overlay.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(overlay);
                if (dismissListener != null) dismissListener.onDismiss(showOnceId);
            }
        });
        content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {

        private final Activity activity;
        private String title;
        private String showOnceId;
        private DismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder focusOn(View view) {
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder enableAutoTextPosition() {
            return this;
        }

        public Builder showOnce(String id) {
            this.showOnceId = id;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
