/*
 * Binds the views of the activity_create_long_video layout to typed fields, so callers reach each
 * child without repeating ID lookups. Either inflate overload loads the layout and passes its root
 * to bind. bind looks up 47 child IDs in a fixed order and passes the results, together with the
 * root cast to ConstraintLayout, to the private constructor. Every field is final and set once, so
 * a binding always refers to the single view tree it was built from. Lookup stops at the first
 * absent ID and throws an exception naming that ID, so no instance is ever built with a null child
 * field.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.arc.fast.view.rounded.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ellerix.main.dv.view.LineIndicator;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Meets the ViewBinding contract by returning the stored root from getRoot. Each public field
 * holds the child that bind found under the ID of the same name. For example, tvTip holds the view
 * found under R.id.tvTip, and fields appear in the same alphabetical order that bind uses for its
 * lookups.
 */
public final class ActivityCreateLongVideoBinding implements ViewBinding {
    /**
     * Typed as the ExoPlayer PlayerView, so bind casts the R.id.banner result to that class. If
     * the layout puts a different view class under that ID, the cast throws ClassCastException
     * instead of the missing-view exception.
     */
    public final PlayerView banner;
    public final ImageView btnDecrease;
    public final ImageView btnIncrease;
    public final EditText etPrompt;
    /**
     * Plain View fields such as this one and vGenerate, vGray and vTouch take their lookup results
     * without a cast. Any view class in the layout satisfies them, but only the base View API is
     * reachable through them.
     */
    public final View helpTouch;
    /**
     * Declared with the app's own LineIndicator class. bind casts the R.id.indicator result to it,
     * so the layout must place that class or a subclass under that ID.
     */
    public final LineIndicator indicator;
    public final ImageView ivArrowModel;
    public final ImageView ivArrowResolution;
    public final ImageView ivBack;
    public final ImageView ivClose1;
    public final ImageView ivCoin;
    public final ImageView ivFailed;
    public final ImageView ivHome;
    public final ImageView ivModel;
    public final ImageView ivResolution;
    public final ImageView ivResult;
    public final ImageView ivSound;
    /**
     * bind casts the R.id.ivThumb result to RoundedImageView, so a plain ImageView under that ID
     * would fail the cast even though the other image fields accept ImageView.
     */
    public final RoundedImageView ivThumb;
    public final LinearLayout llNumberChoose;
    /**
     * Two separate Lottie view fields exist, one bound to R.id.lottieLoading and one to
     * R.id.ltLoading. Each is looked up on its own, so both IDs must be present in the layout for
     * bind to succeed.
     */
    public final LottieAnimationView lottieLoading;
    public final LottieAnimationView ltLoading;
    /**
     * Eight ConstraintLayout children share this type with the root. The constructor receives them
     * as constraintLayout2 through constraintLayout9 in field order, while its plain
     * constraintLayout parameter is the root.
     */
    public final ConstraintLayout lyChoose;
    public final ConstraintLayout lyEdit;
    public final ConstraintLayout lyEditing;
    public final ConstraintLayout lySuccess;
    public final ConstraintLayout lyTitle;
    public final ConstraintLayout modelSelected;
    /**
     * Typed as ImageView and bound to R.id.pv1. Because it sits between ConstraintLayout fields in
     * the alphabetical order, it arrives in the constructor as imageView14, between
     * constraintLayout7 and constraintLayout8.
     */
    public final ImageView pv1;
    public final ConstraintLayout qualitySelected;
    public final ConstraintLayout rlBottom;
    /**
     * The only private field, reachable through getRoot. It is the view handed to bind itself, not
     * a result of any child lookup.
     */
    private final ConstraintLayout rootView;
    /**
     * Fourteen TextView fields, from tvCoin to tvUpload1, arrive in the constructor as textView
     * through textView14 in this same order.
     */
    public final TextView tvCoin;
    public final TextView tvGenerate;
    public final TextView tvModel;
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
    public final TextView tvUpload1;
    public final View vGenerate;
    public final View vGray;
    public final View vTouch;

    /**
     * Private, so bind is the only way to get an instance, and every argument it passes has
     * already been checked as non-null. Many parameters share a type, for example fourteen
     * ImageView and fourteen TextView. Changing this order without changing the argument order in
     * bind would compile but assign views to the wrong fields.
     */
    private ActivityCreateLongVideoBinding(ConstraintLayout constraintLayout, PlayerView playerView, ImageView imageView, ImageView imageView2, EditText editText, View view, LineIndicator lineIndicator, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, RoundedImageView roundedImageView, LinearLayout linearLayout, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ImageView imageView14, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, View view2, View view3, View view4) {
        // Stores the root first. It is the same view bind received, so getRoot returns exactly
        // what was inflated or passed in.
        this.rootView = constraintLayout;
        this.banner = playerView;
        this.btnDecrease = imageView;
        this.btnIncrease = imageView2;
        this.etPrompt = editText;
        this.helpTouch = view;
        this.indicator = lineIndicator;
        this.ivArrowModel = imageView3;
        this.ivArrowResolution = imageView4;
        this.ivBack = imageView5;
        this.ivClose1 = imageView6;
        this.ivCoin = imageView7;
        this.ivFailed = imageView8;
        this.ivHome = imageView9;
        this.ivModel = imageView10;
        this.ivResolution = imageView11;
        this.ivResult = imageView12;
        this.ivSound = imageView13;
        this.ivThumb = roundedImageView;
        this.llNumberChoose = linearLayout;
        this.lottieLoading = lottieAnimationView;
        this.ltLoading = lottieAnimationView2;
        this.lyChoose = constraintLayout2;
        this.lyEdit = constraintLayout3;
        this.lyEditing = constraintLayout4;
        this.lySuccess = constraintLayout5;
        this.lyTitle = constraintLayout6;
        this.modelSelected = constraintLayout7;
        this.pv1 = imageView14;
        this.qualitySelected = constraintLayout8;
        this.rlBottom = constraintLayout9;
        this.tvCoin = textView;
        this.tvGenerate = textView2;
        this.tvModel = textView3;
        this.tvNumber = textView4;
        this.tvPick = textView5;
        this.tvProgress = textView6;
        this.tvPrompt = textView7;
        this.tvResolution = textView8;
        this.tvResult = textView9;
        this.tvTip = textView10;
        this.tvTitle = textView11;
        this.tvToLibrary = textView12;
        this.tvToReset = textView13;
        this.tvUpload1 = textView14;
        this.vGenerate = view2;
        this.vGray = view3;
        this.vTouch = view4;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's concrete
     * class without casting. The value is the view bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The root is therefore returned detached and
     * gets no layout params derived from a parent.
     */
    public static ActivityCreateLongVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, the new root is added to viewGroup, which must then be non-null because
     * addView is called on it. When z is false, viewGroup may be null and is only handed to the
     * inflater.
     */
    public static ActivityCreateLongVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, even when z is true. The inflater still uses
        // viewGroup to build layout params for the root. The explicit addView below does the
        // attaching, so the value passed to bind stays the layout root instead of the parent that
        // inflate returns when attaching.
        View inflate = layoutInflater.inflate(R.layout.activity_create_long_video, viewGroup, false);
        if (z) {
            // Runs before bind, so if a required ID is missing, the exception is thrown after the
            // view has already been added to viewGroup.
            viewGroup.addView(inflate);
        }
        // All child lookups happen in bind, so both inflate overloads and direct bind callers
        // share the same checks.
        return bind(inflate);
    }

    /**
     * Works on any view whose tree holds the required IDs, not only a freshly inflated one. The
     * root must be a ConstraintLayout, because it is cast to that class when the instance is
     * built.
     */
    public static ActivityCreateLongVideoBinding bind(View view) {
        // These three are declared without values because they are assigned inside the combined
        // condition at the end of the lookup chain rather than in their own nested ifs.
        View findChildViewById;
        View findChildViewById2;
        View findChildViewById3;
        // i holds the ID currently being looked up and is reassigned before each lookup. When the
        // chain falls through to the throw, it therefore names the ID whose lookup returned null.
        int i = R.id.banner;
        // ViewBindings.findChildViewById searches the children of view for the ID and returns null
        // when none matches. Casting null succeeds, so only a present view of the wrong class
        // makes a cast throw.
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, i);
        // Each nested if goes deeper only on a non-null result, and the first null skips every
        // later lookup. For example, if ivCoin is absent, banner through ivClose1 are found, i is
        // left at R.id.ivCoin, and nothing after ivCoin is searched.
        if (playerView != null) {
            i = R.id.btnDecrease;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.btnIncrease;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.etPrompt;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                    if (editText != null) {
                        i = R.id.helpTouch;
                        // Stored without a cast because helpTouch is a plain View. The local name
                        // ends in 4 because the names without a suffix, 2 and 3 are taken by the
                        // three variables declared at the top.
                        View findChildViewById4 = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById4 != null) {
                            i = R.id.indicator;
                            LineIndicator lineIndicator = (LineIndicator) ViewBindings.findChildViewById(view, i);
                            if (lineIndicator != null) {
                                i = R.id.ivArrowModel;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView3 != null) {
                                    i = R.id.ivArrowResolution;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView4 != null) {
                                        i = R.id.ivBack;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView5 != null) {
                                            i = R.id.ivClose1;
                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView6 != null) {
                                                i = R.id.ivCoin;
                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView7 != null) {
                                                    i = R.id.ivFailed;
                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView8 != null) {
                                                        i = R.id.ivHome;
                                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView9 != null) {
                                                            i = R.id.ivModel;
                                                            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView10 != null) {
                                                                i = R.id.ivResolution;
                                                                ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imageView11 != null) {
                                                                    i = R.id.ivResult;
                                                                    ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (imageView12 != null) {
                                                                        i = R.id.ivSound;
                                                                        ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                        if (imageView13 != null) {
                                                                            i = R.id.ivThumb;
                                                                            // The one lookup cast to RoundedImageView rather
                                                                            // than ImageView, matching the ivThumb field's type.
                                                                            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (roundedImageView != null) {
                                                                                i = R.id.llNumberChoose;
                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (linearLayout != null) {
                                                                                    i = R.id.lottieLoading;
                                                                                    // The two Lottie lookups use different IDs. A layout
                                                                                    // that has only one of them stops the chain at the
                                                                                    // other.
                                                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                                                                    if (lottieAnimationView != null) {
                                                                                        i = R.id.ltLoading;
                                                                                        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                                                                        if (lottieAnimationView2 != null) {
                                                                                            i = R.id.lyChoose;
                                                                                            // ConstraintLayout local names here run one behind
                                                                                            // the constructor's names. This local
                                                                                            // constraintLayout is lyChoose, which the
                                                                                            // constructor receives as constraintLayout2, because
                                                                                            // the constructor's first ConstraintLayout slot is
                                                                                            // the root.
                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (constraintLayout != null) {
                                                                                                i = R.id.lyEdit;
                                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (constraintLayout2 != null) {
                                                                                                    i = R.id.lyEditing;
                                                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                    if (constraintLayout3 != null) {
                                                                                                        i = R.id.lySuccess;
                                                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                        if (constraintLayout4 != null) {
                                                                                                            i = R.id.lyTitle;
                                                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                            if (constraintLayout5 != null) {
                                                                                                                i = R.id.modelSelected;
                                                                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                if (constraintLayout6 != null) {
                                                                                                                    i = R.id.pv1;
                                                                                                                    // Looked up between modelSelected and
                                                                                                                    // qualitySelected because lookups follow the
                                                                                                                    // alphabetical field order, not grouping by type.
                                                                                                                    ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (imageView14 != null) {
                                                                                                                        i = R.id.qualitySelected;
                                                                                                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (constraintLayout7 != null) {
                                                                                                                            i = R.id.rlBottom;
                                                                                                                            ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (constraintLayout8 != null) {
                                                                                                                                i = R.id.tvCoin;
                                                                                                                                // The TextView lookups run from tvCoin to tvUpload1,
                                                                                                                                // and their locals textView through textView14 line
                                                                                                                                // up one-to-one with the constructor's TextView
                                                                                                                                // parameters.
                                                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textView != null) {
                                                                                                                                    i = R.id.tvGenerate;
                                                                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (textView2 != null) {
                                                                                                                                        i = R.id.tvModel;
                                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (textView3 != null) {
                                                                                                                                            i = R.id.tvNumber;
                                                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (textView4 != null) {
                                                                                                                                                i = R.id.tvPick;
                                                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (textView5 != null) {
                                                                                                                                                    i = R.id.tvProgress;
                                                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (textView6 != null) {
                                                                                                                                                        i = R.id.tvPrompt;
                                                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                            i = R.id.tvResolution;
                                                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                i = R.id.tvResult;
                                                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                    i = R.id.tvTip;
                                                                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                                        i = R.id.tvTitle;
                                                                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                            i = R.id.tvToLibrary;
                                                                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                                i = R.id.tvToReset;
                                                                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                if (textView13 != null) {
                                                                                                                                                                                    i = R.id.tvUpload1;
                                                                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                                                        i = R.id.vGenerate;
                                                                                                                                                                                        // vGenerate is looked up in the chain like the
                                                                                                                                                                                        // others, but vGray and vTouch are looked up inside
                                                                                                                                                                                        // the condition that follows.
                                                                                                                                                                                        findChildViewById = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                        // The last two lookups are folded into one
                                                                                                                                                                                        // short-circuit condition, with i reassigned inside
                                                                                                                                                                                        // it before each call. For example, if vGray is
                                                                                                                                                                                        // absent, i is R.id.vGray when the condition fails
                                                                                                                                                                                        // and the vTouch assignment never runs, so the
                                                                                                                                                                                        // exception names vGray.
                                                                                                                                                                                        if (findChildViewById != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (i = R.id.vGray))) != null && (findChildViewById3 = ViewBindings.findChildViewById(view, (i = R.id.vTouch))) != null) {
                                                                                                                                                                                            // Reached only when all 47 lookups returned
                                                                                                                                                                                            // non-null. view is cast to ConstraintLayout here,
                                                                                                                                                                                            // so a root of any other class throws
                                                                                                                                                                                            // ClassCastException instead of building a binding.
                                                                                                                                                                                            // The arguments must stay in the constructor's
                                                                                                                                                                                            // parameter order.
                                                                                                                                                                                            return new ActivityCreateLongVideoBinding((ConstraintLayout) view, playerView, imageView, imageView2, editText, findChildViewById4, lineIndicator, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, roundedImageView, linearLayout, lottieAnimationView, lottieAnimationView2, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, imageView14, constraintLayout7, constraintLayout8, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, findChildViewById, findChildViewById2, findChildViewById3);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, with i holding the missing ID. getResourceName returns
        // the full name in package:type/entry form, so a missing tvTip gives a message ending in
        // id/tvTip. An ID that cannot be resolved to a name makes that call throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
