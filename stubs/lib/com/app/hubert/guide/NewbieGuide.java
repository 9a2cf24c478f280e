package com.app.hubert.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for huburt's NewbieGuide (a JitPack library no registry serves): shows guide pages one
 * after another over the activity, each page's layout and the layouts of its relative guides on a
 * dimmed layer, at most showCounts times per label unless alwaysShow is set. A tap on one of the
 * page's clickable views, or anywhere when the page is everywhere cancelable, goes to the next
 * page. The highlighted views are not cut out of the dimmed layer.
 */
public final class NewbieGuide {
    private static final String PREFS = "NewbieGuide";

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label = "";
        private int showCounts = 1;
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setShowCounts(int showCounts) {
            this.showCounts = showCounts;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Controller build() {
            return new Controller(this);
        }

        public Controller show() {
            Controller controller = build();
            controller.show();
            return controller;
        }
    }

    public static final class Controller {
        private final Builder builder;
        private FrameLayout layer;

        Controller(Builder builder) {
            this.builder = builder;
        }

        public void show() {
            SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
            int shown = prefs.getInt(builder.label, 0);
            if ((!builder.alwaysShow && shown >= builder.showCounts) || builder.pages.isEmpty()) {
                return;
            }
            prefs.edit().putInt(builder.label, shown + 1).apply();
            showPage(0);
        }

        private void showPage(int index) {
            ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
            if (layer != null) {
                decor.removeView(layer);
                layer = null;
            }
            if (index >= builder.pages.size()) {
                return;
            }
            GuidePage page = builder.pages.get(index);
            layer = new FrameLayout(builder.activity);
            layer.setBackgroundColor(0xB3000000);
            View.OnClickListener next = v -> showPage(index + 1);
            LayoutInflater inflater = LayoutInflater.from(builder.activity);
            if (page.getLayoutRes() != 0) {
                View content = inflater.inflate(page.getLayoutRes(), layer, false);
                layer.addView(content);
                for (int id : page.getClickToDismissIds()) {
                    View clickable = content.findViewById(id);
                    if (clickable != null) {
                        clickable.setOnClickListener(next);
                    }
                }
            }
            for (HighLight highLight : page.getHighLights()) {
                if (highLight.relativeGuide != null) {
                    layer.addView(inflater.inflate(highLight.relativeGuide.layout, layer, false),
                            besides(highLight.view, highLight.relativeGuide.gravity, decor));
                }
            }
            if (page.isEverywhereCancelable()) {
                layer.setOnClickListener(next);
            } else {
                layer.setClickable(true);
            }
            decor.addView(layer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /** Places a relative guide above the highlighted view (TOP) or below it (otherwise). */
        private static FrameLayout.LayoutParams besides(View view, int gravity, View decor) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            if (gravity == Gravity.TOP) {
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = decor.getHeight() - location[1];
            } else {
                params.topMargin = location[1] + view.getHeight();
            }
            return params;
        }
    }
}
