/*
 * Binds every view of the activity_create_new_video layout to a typed field so callers can reach
 * each view without their own id lookups. Control flows from either inflate overload into bind,
 * which looks up each required id under the root in a fixed order. bind hands the found views to
 * the private constructor, so a binding only exists when all of them were present. If any lookup
 * returns null, bind stops at that id and throws a NullPointerException naming it. The root itself
 * must be a ConstraintLayout, because bind casts it and getRoot returns it as that type.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import com.ellerix.main.R;

import net.center.blurview.ShapeBlurView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Immutable holder: every field is final and set once in the constructor. Callers read the public
 * fields directly and get the root through getRoot, for example to pass to setContentView.
 */
public final class ActivityCreateNewVideoBinding implements ViewBinding {
    /**
     * The inflated or supplied root, kept private and exposed only through getRoot; it is the same
     * object that lyRoot holds.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the view that bind found for the id of the same name under the root.
     * None is null once an instance exists, because bind throws before construction when any
     * lookup fails.
     */
    public final Banner banner;

    public final ShapeBlurView blurview;

    public final ImageView btnDecrease;

    public final ImageView btnIncrease;

    public final EditText etPrompt;

    /**
     * Declared as plain View, like vGenerate, vGray, vHelp1, vHelp2, vHelpBg and vTouch, so only
     * View methods are available on it without a cast.
     */
    public final View helpTouch;

    public final CircleIndicator indicator;

    public final ImageView ivArrowModel;

    public final ImageView ivArrowResolution;

    public final ImageView ivBack;

    public final ImageView ivClose;

    public final ImageView ivCoin;

    public final ImageView ivFailed;

    public final ImageView ivHome;

    public final ImageView ivModel;

    public final ImageView ivResolution;

    public final ImageView ivResult;

    public final ImageView ivSound;

    public final LinearLayout llNumberChoose;

    /**
     * lottieLoading and ltLoading are two separate LottieAnimationView instances, each bound to
     * its own id; changing one does not affect the other.
     */
    public final LottieAnimationView lottieLoading;

    public final LottieAnimationView ltLoading;

    public final ConstraintLayout lyChoose;

    public final ConstraintLayout lyEdit;

    public final ConstraintLayout lyEditOne;

    public final ConstraintLayout lyEditing;

    public final ConstraintLayout lyPop2;

    /**
     * Not a child of the root but the root itself, cast in bind; it and getRoot() return the same
     * object.
     */
    public final ConstraintLayout lyRoot;

    public final ConstraintLayout lySuccess;

    public final ConstraintLayout modelSelected;

    /**
     * A VideoView from the xyz.doikki.videoplayer library, bound like the other fields; this class
     * sets no player state and does nothing for its lifecycle.
     */
    public final VideoView player;

    public final ConstraintLayout qualitySelected;

    public final ConstraintLayout rlBottom;

    public final RecyclerView rvPrompt;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    public final TextView tvCoin;

    public final TextView tvGenerate;

    public final TextView tvGenerateDesc;

    public final TextView tvGuide;

    public final TextView tvModel;

    public final TextView tvNote;

    public final TextView tvNoteDesc;

    public final TextView tvNotice2;

    public final TextView tvNumber;

    public final TextView tvPick;

    public final TextView tvProgress;

    public final TextView tvPrompt;

    public final TextView tvResolution;

    public final TextView tvResult;

    public final TextView tvTip;

    public final TextView tvTitle;

    public final TextView tvToLibrary;

    public final TextView tvToReset;

    public final TextView tvUpload;

    public final View vGenerate;

    public final View vGray;

    public final View vHelp1;

    public final View vHelp2;

    public final View vHelpBg;

    public final View vTouch;

    /**
     * Private, so an instance comes only from bind, which guarantees every argument is non-null
     * and of the declared type. Arguments must follow the same order as the parameter list, since
     * several neighbours share a type and a swap would still compile.
     */
    private ActivityCreateNewVideoBinding(ConstraintLayout rootView, Banner banner,
            ShapeBlurView blurview, ImageView btnDecrease,
            ImageView btnIncrease, EditText etPrompt, View helpTouch,
            CircleIndicator indicator, ImageView ivArrowModel,
            ImageView ivArrowResolution, ImageView ivBack,
            ImageView ivClose, ImageView ivCoin, ImageView ivFailed,
            ImageView ivHome, ImageView ivModel,
            ImageView ivResolution, ImageView ivResult,
            ImageView ivSound, LinearLayout llNumberChoose,
            LottieAnimationView lottieLoading, LottieAnimationView ltLoading,
            ConstraintLayout lyChoose, ConstraintLayout lyEdit,
            ConstraintLayout lyEditOne, ConstraintLayout lyEditing,
            ConstraintLayout lyPop2, ConstraintLayout lyRoot,
            ConstraintLayout lySuccess, ConstraintLayout modelSelected,
            VideoView player, ConstraintLayout qualitySelected,
            ConstraintLayout rlBottom, RecyclerView rvPrompt,
            NestedScrollView scrollView, Toolbar toolbar, TextView tvCoin,
            TextView tvGenerate, TextView tvGenerateDesc,
            TextView tvGuide, TextView tvModel, TextView tvNote,
            TextView tvNoteDesc, TextView tvNotice2,
            TextView tvNumber, TextView tvPick, TextView tvProgress,
            TextView tvPrompt, TextView tvResolution, TextView tvResult,
            TextView tvTip, TextView tvTitle, TextView tvToLibrary,
            TextView tvToReset, TextView tvUpload, View vGenerate,
            View vGray, View vHelp1, View vHelp2,
            View vHelpBg, View vTouch) {
        // Plain field stores with no checks; validation has already happened in bind.
        this.rootView = rootView;
        this.banner = banner;
        this.blurview = blurview;
        this.btnDecrease = btnDecrease;
        this.btnIncrease = btnIncrease;
        this.etPrompt = etPrompt;
        this.helpTouch = helpTouch;
        this.indicator = indicator;
        this.ivArrowModel = ivArrowModel;
        this.ivArrowResolution = ivArrowResolution;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivCoin = ivCoin;
        this.ivFailed = ivFailed;
        this.ivHome = ivHome;
        this.ivModel = ivModel;
        this.ivResolution = ivResolution;
        this.ivResult = ivResult;
        this.ivSound = ivSound;
        this.llNumberChoose = llNumberChoose;
        this.lottieLoading = lottieLoading;
        this.ltLoading = ltLoading;
        this.lyChoose = lyChoose;
        this.lyEdit = lyEdit;
        this.lyEditOne = lyEditOne;
        this.lyEditing = lyEditing;
        this.lyPop2 = lyPop2;
        this.lyRoot = lyRoot;
        this.lySuccess = lySuccess;
        this.modelSelected = modelSelected;
        this.player = player;
        this.qualitySelected = qualitySelected;
        this.rlBottom = rlBottom;
        this.rvPrompt = rvPrompt;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvCoin = tvCoin;
        this.tvGenerate = tvGenerate;
        this.tvGenerateDesc = tvGenerateDesc;
        this.tvGuide = tvGuide;
        this.tvModel = tvModel;
        this.tvNote = tvNote;
        this.tvNoteDesc = tvNoteDesc;
        this.tvNotice2 = tvNotice2;
        this.tvNumber = tvNumber;
        this.tvPick = tvPick;
        this.tvProgress = tvProgress;
        this.tvPrompt = tvPrompt;
        this.tvResolution = tvResolution;
        this.tvResult = tvResult;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvToLibrary = tvToLibrary;
        this.tvToReset = tvToReset;
        this.tvUpload = tvUpload;
        this.vGenerate = vGenerate;
        this.vGray = vGray;
        this.vHelp1 = vHelp1;
        this.vHelp2 = vHelp2;
        this.vHelpBg = vHelpBg;
        this.vTouch = vTouch;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, which is possible only
     * because bind has cast the root to that type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the layout is inflated without parent layout params and is
     * not attached anywhere, which suits a view passed to setContentView.
     */
    public static ActivityCreateNewVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly; with a null parent and true, the call fails with a NullPointerException.
     */
    public static ActivityCreateNewVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is requested, because inflating with attach=true would
        // return the parent instead of the layout's root. The parent still supplies layout params
        // to the root when it is non-null.
        View root = inflater.inflate(R.layout.activity_create_new_video, parent, false);
        // Attaching happens here, after inflation, so root stays the layout's own top view. The
        // view is added before bind runs, so it is already in the parent even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated view goes through the same checks as a view passed to bind directly, so
        // both entry points fail the same way on a missing id.
        return bind(root);
    }

    /**
     * Takes an already inflated root and resolves every id below it. The result is fully
     * populated, or the method throws; no partially filled binding is ever returned.
     */
    public static ActivityCreateNewVideoBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // The labelled block works as a single failure exit: any break skips the return and falls
        // through to the throw below, with id still holding the id that failed.
        missingId: {
            // Lookups run in field order, so when several views are missing, only the first one in
            // this order is reported.
            id = R.id.banner;
            // findChildViewById is generic, so the cast to Banner happens at this assignment. A
            // view with this id but of another type fails with a ClassCastException here, not with
            // the missing-view exception.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id exists under rootView; breaking out records
            // nothing else, so id is the only failure information carried forward.
            if (banner == null) {
                break missingId;
            }

            id = R.id.blurview;
            ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
            if (blurview == null) {
                break missingId;
            }

            id = R.id.btnDecrease;
            ImageView btnDecrease = ViewBindings.findChildViewById(rootView, id);
            if (btnDecrease == null) {
                break missingId;
            }

            id = R.id.btnIncrease;
            ImageView btnIncrease = ViewBindings.findChildViewById(rootView, id);
            if (btnIncrease == null) {
                break missingId;
            }

            id = R.id.etPrompt;
            EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
            if (etPrompt == null) {
                break missingId;
            }

            id = R.id.helpTouch;
            View helpTouch = ViewBindings.findChildViewById(rootView, id);
            if (helpTouch == null) {
                break missingId;
            }

            id = R.id.indicator;
            CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivArrowModel;
            ImageView ivArrowModel = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowModel == null) {
                break missingId;
            }

            id = R.id.ivArrowResolution;
            ImageView ivArrowResolution = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowResolution == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivCoin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.ivFailed;
            ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
            if (ivFailed == null) {
                break missingId;
            }

            id = R.id.ivHome;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.ivModel;
            ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
            if (ivModel == null) {
                break missingId;
            }

            id = R.id.ivResolution;
            ImageView ivResolution = ViewBindings.findChildViewById(rootView, id);
            if (ivResolution == null) {
                break missingId;
            }

            id = R.id.ivResult;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.ivSound;
            ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
            if (ivSound == null) {
                break missingId;
            }

            id = R.id.llNumberChoose;
            LinearLayout llNumberChoose = ViewBindings.findChildViewById(rootView, id);
            if (llNumberChoose == null) {
                break missingId;
            }

            id = R.id.lottieLoading;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            // Separate from the lottieLoading lookup above; the layout must contain both ids, or
            // bind fails at whichever is missing first.
            id = R.id.ltLoading;
            LottieAnimationView ltLoading = ViewBindings.findChildViewById(rootView, id);
            if (ltLoading == null) {
                break missingId;
            }

            id = R.id.lyChoose;
            ConstraintLayout lyChoose = ViewBindings.findChildViewById(rootView, id);
            if (lyChoose == null) {
                break missingId;
            }

            id = R.id.lyEdit;
            ConstraintLayout lyEdit = ViewBindings.findChildViewById(rootView, id);
            if (lyEdit == null) {
                break missingId;
            }

            id = R.id.lyEditOne;
            ConstraintLayout lyEditOne = ViewBindings.findChildViewById(rootView, id);
            if (lyEditOne == null) {
                break missingId;
            }

            id = R.id.lyEditing;
            ConstraintLayout lyEditing = ViewBindings.findChildViewById(rootView, id);
            if (lyEditing == null) {
                break missingId;
            }

            id = R.id.lyPop2;
            ConstraintLayout lyPop2 = ViewBindings.findChildViewById(rootView, id);
            if (lyPop2 == null) {
                break missingId;
            }

            // The root is cast instead of being looked up. A root that is not a ConstraintLayout
            // throws a ClassCastException here, but only after all earlier lookups have succeeded;
            // a missing earlier id is reported first.
            ConstraintLayout lyRoot = (ConstraintLayout) rootView;

            id = R.id.lySuccess;
            ConstraintLayout lySuccess = ViewBindings.findChildViewById(rootView, id);
            if (lySuccess == null) {
                break missingId;
            }

            id = R.id.modelSelected;
            ConstraintLayout modelSelected = ViewBindings.findChildViewById(rootView, id);
            if (modelSelected == null) {
                break missingId;
            }

            // The player lookup goes through the same null check as the other views; a VideoView
            // that is absent from the layout, or has another type, stops binding here.
            id = R.id.player;
            VideoView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.qualitySelected;
            ConstraintLayout qualitySelected = ViewBindings.findChildViewById(rootView, id);
            if (qualitySelected == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rvPrompt;
            RecyclerView rvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (rvPrompt == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCoin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tvGenerate;
            TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
            if (tvGenerate == null) {
                break missingId;
            }

            id = R.id.tvGenerateDesc;
            TextView tvGenerateDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGenerateDesc == null) {
                break missingId;
            }

            id = R.id.tvGuide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tvModel;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvNoteDesc;
            TextView tvNoteDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteDesc == null) {
                break missingId;
            }

            id = R.id.tvNotice2;
            TextView tvNotice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice2 == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvPick;
            TextView tvPick = ViewBindings.findChildViewById(rootView, id);
            if (tvPick == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvPrompt;
            TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            id = R.id.tvResolution;
            TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution == null) {
                break missingId;
            }

            id = R.id.tvResult;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvToLibrary;
            TextView tvToLibrary = ViewBindings.findChildViewById(rootView, id);
            if (tvToLibrary == null) {
                break missingId;
            }

            id = R.id.tvToReset;
            TextView tvToReset = ViewBindings.findChildViewById(rootView, id);
            if (tvToReset == null) {
                break missingId;
            }

            id = R.id.tvUpload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.vGenerate;
            View vGenerate = ViewBindings.findChildViewById(rootView, id);
            if (vGenerate == null) {
                break missingId;
            }

            id = R.id.vGray;
            View vGray = ViewBindings.findChildViewById(rootView, id);
            if (vGray == null) {
                break missingId;
            }

            id = R.id.vHelp1;
            View vHelp1 = ViewBindings.findChildViewById(rootView, id);
            if (vHelp1 == null) {
                break missingId;
            }

            id = R.id.vHelp2;
            View vHelp2 = ViewBindings.findChildViewById(rootView, id);
            if (vHelp2 == null) {
                break missingId;
            }

            id = R.id.vHelpBg;
            View vHelpBg = ViewBindings.findChildViewById(rootView, id);
            if (vHelpBg == null) {
                break missingId;
            }

            // The final lookup; passing its null check means every required id was found with its
            // declared type.
            id = R.id.vTouch;
            View vTouch = ViewBindings.findChildViewById(rootView, id);
            if (vTouch == null) {
                break missingId;
            }

            // Reached only when no break fired. The root is cast to ConstraintLayout again for the
            // constructor; that cast cannot fail here, because the same cast already succeeded for
            // lyRoot.
            return new ActivityCreateNewVideoBinding((ConstraintLayout) rootView, banner, blurview,
                    btnDecrease, btnIncrease, etPrompt, helpTouch, indicator, ivArrowModel,
                    ivArrowResolution, ivBack, ivClose, ivCoin, ivFailed, ivHome, ivModel,
                    ivResolution, ivResult, ivSound, llNumberChoose, lottieLoading, ltLoading,
                    lyChoose, lyEdit, lyEditOne, lyEditing, lyPop2, lyRoot, lySuccess,
                    modelSelected, player, qualitySelected, rlBottom, rvPrompt, scrollView, toolbar,
                    tvCoin, tvGenerate, tvGenerateDesc, tvGuide, tvModel, tvNote, tvNoteDesc,
                    tvNotice2, tvNumber, tvPick, tvProgress, tvPrompt, tvResolution, tvResult, tvTip,
                    tvTitle, tvToLibrary, tvToReset, tvUpload, vGenerate, vGray, vHelp1, vHelp2,
                    vHelpBg, vTouch);
        }
        // Turns the failing numeric id into its resource name in package:type/entry form. For
        // example, if tvTip is absent, id equals R.id.tvTip and the message ends with ":id/tvTip",
        // prefixed by the resource package.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the missing view, so callers catching a specific type for
        // this case must catch NullPointerException. No binding object is created on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
