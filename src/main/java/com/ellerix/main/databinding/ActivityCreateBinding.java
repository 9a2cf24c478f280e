/*
 * Holds typed references to the views of the activity_create layout, so that callers reach each
 * widget through a field instead of looking it up by id. An instance is made only by the static
 * factories: inflate builds the view tree and hands its root to bind, and bind looks up every
 * required id below that root before calling the private constructor. The lookups run in a fixed
 * order and stop at the first id that is not found, which is then reported by name in a
 * NullPointerException. Every field is final and is set once, so a binding always points at the
 * views that existed when bind ran.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.suke.widget.SwitchButton;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose contract is getRoot; the many public final fields give typed
 * access to the child views, and each has already been checked non-null by bind.
 */
public final class ActivityCreateBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the given root to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  /**
   * The type comes from a third-party tab layout library, so bind returns it without a cast, as
   * findChildViewById infers the result type from the variable.
   */
  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ConstraintLayout durationSelected;

  /**
   * Held as a ViewPager2, so the view in the layout with this id must be that class or a subclass,
   * or the assignment in bind fails at run time.
   */
  @NonNull
  public final ViewPager2 fragmentContainer;

  @NonNull
  public final ImageView ivArrowDuration;

  @NonNull
  public final ImageView ivArrowMode;

  @NonNull
  public final ImageView ivArrowModel;

  @NonNull
  public final ImageView ivArrowRatio;

  @NonNull
  public final ImageView ivArrowResolution;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final ConstraintLayout layStatusCreate;

  @NonNull
  public final ConstraintLayout layStatusProcessing;

  @NonNull
  public final LinearLayout llNumberChoose;

  @NonNull
  public final LinearLayout lyAudioRow;

  @NonNull
  public final LinearLayout lyConfig;

  @NonNull
  public final LinearLayout lyConfigRow1;

  @NonNull
  public final ConstraintLayout modeSelected;

  @NonNull
  public final ConstraintLayout modelSelected;

  @NonNull
  public final ConstraintLayout qualitySelected;

  @NonNull
  public final ConstraintLayout ratioSelected;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final ConstraintLayout rlPic;

  /**
   * The type comes from a third-party switch library, so the layout entry with this id must be
   * that widget class for bind to succeed.
   */
  @NonNull
  public final SwitchButton swAudio;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvTemplates;

  @NonNull
  public final TextView tvToLibrary;

  @NonNull
  public final TextView tvToReset;

  /**
   * The three plain View fields take any view class, so changing the widget type behind these ids
   * in the layout needs no change here.
   */
  @NonNull
  public final View vGenerate;

  @NonNull
  public final View vGray;

  @NonNull
  public final View vHelp1;

  /**
   * Only stores its arguments and does no checking of its own; bind is the one caller and passes
   * views it has already found to be non-null. The argument order must match the field list
   * exactly, because several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDecrease,
      @NonNull ImageView btnIncrease, @NonNull DslTabLayout dslTabLayout,
      @NonNull ConstraintLayout durationSelected, @NonNull ViewPager2 fragmentContainer,
      @NonNull ImageView ivArrowDuration, @NonNull ImageView ivArrowMode,
      @NonNull ImageView ivArrowModel, @NonNull ImageView ivArrowRatio,
      @NonNull ImageView ivArrowResolution, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoin, @NonNull ImageView ivDuration, @NonNull ImageView ivHome,
      @NonNull ImageView ivMode, @NonNull ImageView ivModel, @NonNull ImageView ivPic,
      @NonNull ImageView ivRatio, @NonNull ImageView ivResolution,
      @NonNull ConstraintLayout layStatusCreate, @NonNull ConstraintLayout layStatusProcessing,
      @NonNull LinearLayout llNumberChoose, @NonNull LinearLayout lyAudioRow,
      @NonNull LinearLayout lyConfig, @NonNull LinearLayout lyConfigRow1,
      @NonNull ConstraintLayout modeSelected, @NonNull ConstraintLayout modelSelected,
      @NonNull ConstraintLayout qualitySelected, @NonNull ConstraintLayout ratioSelected,
      @NonNull ConstraintLayout rlBottom, @NonNull ConstraintLayout rlPic,
      @NonNull SwitchButton swAudio, @NonNull Toolbar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvCoin, @NonNull TextView tvDuration, @NonNull TextView tvGenerate,
      @NonNull TextView tvMode, @NonNull TextView tvModel, @NonNull TextView tvNote,
      @NonNull TextView tvNumber, @NonNull TextView tvPrompt, @NonNull TextView tvRatio,
      @NonNull TextView tvResolution, @NonNull TextView tvTemplates, @NonNull TextView tvToLibrary,
      @NonNull TextView tvToReset, @NonNull View vGenerate, @NonNull View vGray,
      @NonNull View vHelp1) {
    // The root is stored as given; the ConstraintLayout cast was already done in bind, so the cast
    // cannot fail here.
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.dslTabLayout = dslTabLayout;
    this.durationSelected = durationSelected;
    this.fragmentContainer = fragmentContainer;
    this.ivArrowDuration = ivArrowDuration;
    this.ivArrowMode = ivArrowMode;
    this.ivArrowModel = ivArrowModel;
    this.ivArrowRatio = ivArrowRatio;
    this.ivArrowResolution = ivArrowResolution;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivDuration = ivDuration;
    this.ivHome = ivHome;
    this.ivMode = ivMode;
    this.ivModel = ivModel;
    this.ivPic = ivPic;
    this.ivRatio = ivRatio;
    this.ivResolution = ivResolution;
    this.layStatusCreate = layStatusCreate;
    this.layStatusProcessing = layStatusProcessing;
    this.llNumberChoose = llNumberChoose;
    this.lyAudioRow = lyAudioRow;
    this.lyConfig = lyConfig;
    this.lyConfigRow1 = lyConfigRow1;
    this.modeSelected = modeSelected;
    this.modelSelected = modelSelected;
    this.qualitySelected = qualitySelected;
    this.ratioSelected = ratioSelected;
    this.rlBottom = rlBottom;
    this.rlPic = rlPic;
    this.swAudio = swAudio;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvCoin = tvCoin;
    this.tvDuration = tvDuration;
    this.tvGenerate = tvGenerate;
    this.tvMode = tvMode;
    this.tvModel = tvModel;
    this.tvNote = tvNote;
    this.tvNumber = tvNumber;
    this.tvPrompt = tvPrompt;
    this.tvRatio = tvRatio;
    this.tvResolution = tvResolution;
    this.tvTemplates = tvTemplates;
    this.tvToLibrary = tvToLibrary;
    this.tvToReset = tvToReset;
    this.vGenerate = vGenerate;
    this.vGray = vGray;
    this.vHelp1 = vHelp1;
  }

  /**
   * Returns the same root view on every call; an activity would normally pass this to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no layout params from a container
   * and is attached to nothing.
   */
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is true, adds the new root to parent, then binds
   * it. When attachToParent is true the parent must not be null, since addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent but return the inflated root itself, not the parent. That return value is needed
    // because bind expects the layout's own root.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    // Attaching happens here instead of in LayoutInflater so the call above still returns the
    // layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw, so this factory either returns a
    // fully populated binding or fails.
    return bind(root);
  }

  /**
   * Works on a view that already exists, for example one inflated elsewhere. rootView must be a
   * ConstraintLayout, because the constructor call casts it after all the lookups have passed.
   */
  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The labelled block lets every failed lookup jump past the return to the shared error code
    // below. Reaching the end of the block without a break means all 51 child views were found.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that just failed.
      id = R.id.btnDecrease;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // matches. The generic return type is assigned without a cast, so a view of the wrong class
      // fails only at run time.
      ImageView btnDecrease = ViewBindings.findChildViewById(rootView, id);
      // A null here stops binding at once, and none of the later ids are looked up.
      if (btnDecrease == null) {
        break missingId;
      }

      // Lookups follow the field order, so when several views are missing only the first in this
      // sequence is reported. For example, with both btnIncrease and tvCoin absent the message
      // names btnIncrease.
      id = R.id.btnIncrease;
      ImageView btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.dslTabLayout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }

      id = R.id.durationSelected;
      ConstraintLayout durationSelected = ViewBindings.findChildViewById(rootView, id);
      if (durationSelected == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      ViewPager2 fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivArrowDuration;
      ImageView ivArrowDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDuration == null) {
        break missingId;
      }

      id = R.id.ivArrowMode;
      ImageView ivArrowMode = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMode == null) {
        break missingId;
      }

      id = R.id.ivArrowModel;
      ImageView ivArrowModel = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowModel == null) {
        break missingId;
      }

      id = R.id.ivArrowRatio;
      ImageView ivArrowRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRatio == null) {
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

      id = R.id.ivDuration;
      ImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ivModel;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivRatio;
      ImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = R.id.ivResolution;
      ImageView ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.layStatusCreate;
      ConstraintLayout layStatusCreate = ViewBindings.findChildViewById(rootView, id);
      if (layStatusCreate == null) {
        break missingId;
      }

      id = R.id.layStatusProcessing;
      ConstraintLayout layStatusProcessing = ViewBindings.findChildViewById(rootView, id);
      if (layStatusProcessing == null) {
        break missingId;
      }

      id = R.id.llNumberChoose;
      LinearLayout llNumberChoose = ViewBindings.findChildViewById(rootView, id);
      if (llNumberChoose == null) {
        break missingId;
      }

      id = R.id.lyAudioRow;
      LinearLayout lyAudioRow = ViewBindings.findChildViewById(rootView, id);
      if (lyAudioRow == null) {
        break missingId;
      }

      id = R.id.lyConfig;
      LinearLayout lyConfig = ViewBindings.findChildViewById(rootView, id);
      if (lyConfig == null) {
        break missingId;
      }

      id = R.id.lyConfigRow1;
      LinearLayout lyConfigRow1 = ViewBindings.findChildViewById(rootView, id);
      if (lyConfigRow1 == null) {
        break missingId;
      }

      id = R.id.modeSelected;
      ConstraintLayout modeSelected = ViewBindings.findChildViewById(rootView, id);
      if (modeSelected == null) {
        break missingId;
      }

      id = R.id.modelSelected;
      ConstraintLayout modelSelected = ViewBindings.findChildViewById(rootView, id);
      if (modelSelected == null) {
        break missingId;
      }

      id = R.id.qualitySelected;
      ConstraintLayout qualitySelected = ViewBindings.findChildViewById(rootView, id);
      if (qualitySelected == null) {
        break missingId;
      }

      id = R.id.ratioSelected;
      ConstraintLayout ratioSelected = ViewBindings.findChildViewById(rootView, id);
      if (ratioSelected == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlPic;
      ConstraintLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      // The lookup type must match the widget class used in the layout, or the implicit cast from
      // findChildViewById throws a ClassCastException here, not the missing-view exception.
      id = R.id.swAudio;
      SwitchButton swAudio = ViewBindings.findChildViewById(rootView, id);
      if (swAudio == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar, so the layout must declare that class and not the
      // platform android.widget.Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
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

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvTemplates;
      TextView tvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplates == null) {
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

      // Last required lookup; once it passes, id is no longer needed and the code falls through to
      // the return.
      id = R.id.vHelp1;
      View vHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (vHelp1 == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded, so a root of the wrong
      // class with all children present ends in a ClassCastException. A missing child is reported
      // first and takes precedence over the cast.
      return new ActivityCreateBinding((ConstraintLayout) rootView, btnDecrease, btnIncrease,
          dslTabLayout, durationSelected, fragmentContainer, ivArrowDuration, ivArrowMode,
          ivArrowModel, ivArrowRatio, ivArrowResolution, ivBack, ivClose, ivCoin, ivDuration, ivHome,
          ivMode, ivModel, ivPic, ivRatio, ivResolution, layStatusCreate, layStatusProcessing,
          llNumberChoose, lyAudioRow, lyConfig, lyConfigRow1, modeSelected, modelSelected,
          qualitySelected, ratioSelected, rlBottom, rlPic, swAudio, toolbar, tvAdd, tvCoin,
          tvDuration, tvGenerate, tvMode, tvModel, tvNote, tvNumber, tvPrompt, tvRatio,
          tvResolution, tvTemplates, tvToLibrary, tvToReset, vGenerate, vGray, vHelp1);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric id into a readable name of the form package:id/entry, for example ending in
    // id/tvCoin when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null result, so callers never get a binding
    // with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
