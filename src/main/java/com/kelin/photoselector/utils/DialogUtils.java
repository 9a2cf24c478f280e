/*
 * Builds a loading dialog around the view_loading layout with its Lottie animation already
 * playing. Builder collects window settings into a Params instance through Params' static setters.
 * createLoad reads them back through the static getters when it configures a new Dialog, so every
 * setter has to be called before createLoad. Params starts from its own defaults, and
 * BuilderLoading overrides gravity, animation, shadow and cancelability.
 */
package com.kelin.photoselector.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.ellerix.main.R;

public class DialogUtils {

    public static Dialog BuilderLoading(Context context) {
        // Gives a dialog that the back key can dismiss.
        return BuilderLoading(context, true);
    }

    public static Dialog BuilderLoading(Context context, boolean cancel) {
        // Inflated with no parent because the dialog becomes its parent later through
        // setContentView.
        View v = LayoutInflater.from(context).inflate(R.layout.view_loading, null, false);
        LottieAnimationView lottie = v.findViewById(R.id.lottie_loading);
        // Playback starts before the dialog is built, so the animation is already running when the
        // dialog appears.
        lottie.playAnimation();
        return new DialogUtils.Builder(context, v)
                .setShadow(false)
                .setWindowGravity(Gravity.CENTER)
                .setWindowAnimations(R.style.Animation_Center_Lucency)//设置进出动画
                .setCanCancel(cancel)
                .createLoad();
    }

    public static class Builder {

        private Params params;

        private Context context;

        /**
         * The layout view becomes the dialog's content when createLoad runs. A view can have only
         * one parent, so one Builder is meant to produce one dialog.
         */
        public Builder(Context context, View layout) {
            this.context = context;
            this.params = new Params();
            Params.setLayout(params, layout);
        }

        /**
         * 设置对齐方式
         */
        public Builder setWindowGravity(int gravity) {
            Params.setGravity(params, gravity);
            return this;
        }

        public Builder setCanCancel(boolean canCancel) {
            Params.setCanCancel(params, canCancel);
            return this;
        }

        public Builder setTop(int top) {
            Params.setTop(params, top);
            return this;
        }

        public Builder setLeft(int left) {
            Params.setLeft(params, left);
            return this;
        }

        public Builder setRight(int right) {
            Params.setRight(params, right);
            return this;
        }

        public Builder setBottom(int bottom) {
            Params.setBottom(params, bottom);
            return this;
        }

        public Builder setShadow(boolean isShadow) {
            Params.setShadow(params, isShadow);
            return this;
        }

        /**
         * 设置进出动画
         */
        public Builder setWindowAnimations(int windowAnimations) {
            Params.setWindowAnimations(params, windowAnimations);
            return this;
        }

        /**
         * Applies the stored padding to the decor view and fixes the window at 100dp by 100dp
         * whatever the content size. It then sets gravity, animation and content. Touching outside
         * never cancels the dialog; canCancel alone decides whether the back key dismisses it.
         */
        private Dialog setDialog(Dialog dialog, boolean isBottom) {
            Window window = dialog.getWindow();
            View mView = window.getDecorView();
            mView.setPadding(Params.getLeft(params), Params.getTop(params), Params.getRight(params), Params.getBottom(params));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DensityUtils.dp2px(context, 100.f);
            layoutParams.height = DensityUtils.dp2px(context, 100.f);
            window.setAttributes(layoutParams);
            window.setGravity(Params.getGravity(params));
            window.setWindowAnimations(Params.getWindowAnimations(params));
            // Setting the content last means the layout view gets its parent only after the window
            // is configured.
            dialog.setContentView(Params.getLayout(params));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(Params.getCanCancel(params));
            return dialog;

        }


        public Dialog createLoad() {
            // The dialog uses the LoadDialog theme, and setDialog then fills in the window details
            // from params.
            Dialog dialog = new Dialog(context, R.style.Theme_Light_NoTitle_LoadDialog);
            return setDialog(dialog, false);
        }

    }

    /**
     * Holds settings between Builder calls. The private constructor lets only code inside
     * DialogUtils create one, and every accessor is static and takes the instance to read or
     * change.
     */
    public static final class Params {
        private boolean isShadow;
        private int top;
        private int bottom;
        private int left;
        private int right;
        private boolean canCancel;
        private View layout;
        private int windowAnimations;
        private int gravity;

        /**
         * Defaults are bottom gravity with the rising animation, cancelable, shadow on, and zero
         * padding on every side. BuilderLoading replaces the gravity and animation with centered
         * values.
         */
        private Params() {
            this.isShadow = true;
            this.canCancel = true;
            this.gravity = Gravity.BOTTOM;
            this.windowAnimations = R.style.Animation_Bottom_Rising;
        }

        public static void setGravity(Params params, int gravity) {
            params.gravity = gravity;
        }

        public static void setCanCancel(Params params, boolean canCancel) {
            params.canCancel = canCancel;
        }

        public static int getBottom(Params params) {
            return params.bottom;
        }

        public static boolean getCanCancel(Params params) {
            return params.canCancel;
        }

        public static int getGravity(Params params) {
            return params.gravity;
        }

        public static View getLayout(Params params) {
            return params.layout;
        }

        public static int getLeft(Params params) {
            return params.left;
        }

        public static int getRight(Params params) {
            return params.right;
        }

        public static int getTop(Params params) {
            return params.top;
        }

        public static int getWindowAnimations(Params params) {
            return params.windowAnimations;
        }

        public static void setShadow(Params params, boolean shadow) {
            params.isShadow = shadow;
        }

        public static void setTop(Params params, int top) {
            params.top = top;
        }

        public static void setLeft(Params params, int left) {
            params.left = left;
        }

        public static void setRight(Params params, int right) {
            params.right = right;
        }

        public static void setBottom(Params params, int bottom) {
            params.bottom = bottom;
        }

        public static void setLayout(Params params, View layout) {
            params.layout = layout;
        }

        public static void setWindowAnimations(Params params, int windowAnimations) {
            params.windowAnimations = windowAnimations;
        }
    }
}
