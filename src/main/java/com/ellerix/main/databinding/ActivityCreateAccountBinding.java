/*
 * Binds the activity_create_account layout, whose root is a ScrollView, to eleven typed, final
 * view fields, one of them the app's PwdEditText. Inflating funnels into bind, which can also be
 * called on a root that is already inflated. bind looks each child up in a fixed order. It returns
 * a fully populated holder, or throws naming the first view it could not find. getRoot exposes the
 * ScrollView root.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerix.main.view.PwdEditText;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateAccountBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final PwdEditText etPwd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivProvider;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView tvPwdTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind after all eleven views have been found.
     */
    private ActivityCreateAccountBinding(@NonNull ScrollView rootView, @NonNull PwdEditText etPwd,
            @NonNull ImageView ivBack, @NonNull ImageView ivHeader, @NonNull ImageView ivProvider,
            @NonNull TextView tvDesc, @NonNull TextView tvEmail, @NonNull TextView tvName,
            @NonNull TextView tvOk, @NonNull TextView tvOther, @NonNull TextView tvPwdTip,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etPwd = etPwd;
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.ivProvider = ivProvider;
        this.tvDesc = tvDesc;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvOther = tvOther;
        this.tvPwdTip = tvPwdTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root takes no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; attaching is done separately.
        View root = inflater.inflate(R.layout.activity_create_account, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // A null lookup leaves this labeled block with id naming that view, skipping the
        // constructor. For example, if etPwd, ivBack and ivHeader are found but ivProvider is not,
        // the error names ivProvider and tvDesc onward are never searched.
        missingId: {
            id = R.id.etPwd;
            // The cast is to the app's PwdEditText type; a view with this id of any other type
            // throws ClassCastException.
            PwdEditText etPwd = (PwdEditText) ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.ivProvider;
            ImageView ivProvider = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProvider == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvOther;
            TextView tvOther = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tvPwdTip;
            TextView tvPwdTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPwdTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only after every lookup succeeds is rootView cast to ScrollView, so a root of
            // another type fails here with ClassCastException.
            return new ActivityCreateAccountBinding((ScrollView) rootView, etPwd, ivBack, ivHeader,
                    ivProvider, tvDesc, tvEmail, tvName, tvOk, tvOther, tvPwdTip, tvTitle);
        }
        // Only a break reaches this point, so id is the first view found missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
