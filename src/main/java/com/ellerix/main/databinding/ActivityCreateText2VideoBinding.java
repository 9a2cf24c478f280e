/*
 * Holds typed references to the views of the activity_create_text2_video layout, so callers do not
 * have to look views up one by one. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and hand its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up each required child by ID in a fixed order. Only when all of
 * them are found does it pass them to the private constructor, which stores them in final fields.
 * getRoot returns the root ConstraintLayout, which is also exposed as main.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so the root can be fetched through getRoot. An instance cannot change
 * after construction, because every field is final and is assigned once in the constructor.
 */
public final class ActivityCreateText2VideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. The public field main refers to the
   * same object, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once from the lookups in bind. Each is non-null on any instance,
   * because bind throws before construction if a view is absent.
   */
  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final ConstraintLayout durationSelected;

  @NonNull
  public final EditText etPrompt;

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
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDeleteText;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final LinearLayout llNumberChoose;

  @NonNull
  public final LinearLayout lyAudioRow;

  @NonNull
  public final LinearLayout lyConfig;

  @NonNull
  public final LinearLayout lyConfigRow1;

  /**
   * Same instance as rootView, not a child. bind does not look it up by ID but casts the root, so
   * it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout main;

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
  public final RecyclerView rvTemplates;

  /**
   * The lookup for this field is typed as SwitchButton, so the layout element with this ID must be
   * of that class. Otherwise the assignment in bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final SwitchButton swAudio;

  @NonNull
  public final Toolbar toolbar;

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
  public final TextView tvNoteDesc;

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

  /**
   * Typed only as View, so any view class carrying this ID satisfies the binding. Only its absence
   * can make bind fail.
   */
  @NonNull
  public final View vGenerate;

  @NonNull
  public final View vTouch;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. Many
   * parameters share a type, so the call in bind must follow this exact order; a swapped pair
   * would still compile but would wire the wrong view to a field.
   */
  private ActivityCreateText2VideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDecrease, @NonNull ImageView btnIncrease,
      @NonNull ConstraintLayout durationSelected, @NonNull EditText etPrompt,
      @NonNull ImageView ivArrowDuration, @NonNull ImageView ivArrowMode,
      @NonNull ImageView ivArrowModel, @NonNull ImageView ivArrowRatio,
      @NonNull ImageView ivArrowResolution, @NonNull ImageView ivBack, @NonNull ImageView ivCoin,
      @NonNull ImageView ivDeleteText, @NonNull ImageView ivDuration, @NonNull ImageView ivHome,
      @NonNull ImageView ivMode, @NonNull ImageView ivModel, @NonNull ImageView ivRatio,
      @NonNull ImageView ivResolution, @NonNull LinearLayout llNumberChoose,
      @NonNull LinearLayout lyAudioRow, @NonNull LinearLayout lyConfig,
      @NonNull LinearLayout lyConfigRow1, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout modeSelected, @NonNull ConstraintLayout modelSelected,
      @NonNull ConstraintLayout qualitySelected, @NonNull ConstraintLayout ratioSelected,
      @NonNull ConstraintLayout rlBottom, @NonNull RecyclerView rvTemplates,
      @NonNull SwitchButton swAudio, @NonNull Toolbar toolbar, @NonNull TextView tvCoin,
      @NonNull TextView tvDuration, @NonNull TextView tvGenerate, @NonNull TextView tvMode,
      @NonNull TextView tvModel, @NonNull TextView tvNote, @NonNull TextView tvNoteDesc,
      @NonNull TextView tvNumber, @NonNull TextView tvPrompt, @NonNull TextView tvRatio,
      @NonNull TextView tvResolution, @NonNull TextView tvTemplates, @NonNull View vGenerate,
      @NonNull View vTouch) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.durationSelected = durationSelected;
    this.etPrompt = etPrompt;
    this.ivArrowDuration = ivArrowDuration;
    this.ivArrowMode = ivArrowMode;
    this.ivArrowModel = ivArrowModel;
    this.ivArrowRatio = ivArrowRatio;
    this.ivArrowResolution = ivArrowResolution;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivDeleteText = ivDeleteText;
    this.ivDuration = ivDuration;
    this.ivHome = ivHome;
    this.ivMode = ivMode;
    this.ivModel = ivModel;
    this.ivRatio = ivRatio;
    this.ivResolution = ivResolution;
    this.llNumberChoose = llNumberChoose;
    this.lyAudioRow = lyAudioRow;
    this.lyConfig = lyConfig;
    this.lyConfigRow1 = lyConfigRow1;
    this.main = main;
    this.modeSelected = modeSelected;
    this.modelSelected = modelSelected;
    this.qualitySelected = qualitySelected;
    this.ratioSelected = ratioSelected;
    this.rlBottom = rlBottom;
    this.rvTemplates = rvTemplates;
    this.swAudio = swAudio;
    this.toolbar = toolbar;
    this.tvCoin = tvCoin;
    this.tvDuration = tvDuration;
    this.tvGenerate = tvGenerate;
    this.tvMode = tvMode;
    this.tvModel = tvModel;
    this.tvNote = tvNote;
    this.tvNoteDesc = tvNoteDesc;
    this.tvNumber = tvNumber;
    this.tvPrompt = tvPrompt;
    this.tvRatio = tvRatio;
    this.tvResolution = tvResolution;
    this.tvTemplates = tvTemplates;
    this.vGenerate = vGenerate;
    this.vTouch = vTouch;
  }

  /**
   * Returns the ConstraintLayout root rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater ignores the layout_
   * attributes on the XML root, and the view is not added anywhere.
   */
  @NonNull
  public static ActivityCreateText2VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls LayoutInflater.inflate with attachToRoot false, so it returns the layout's own
   * root instead of the parent. A non-null parent still supplies layout params. Attaching is then
   * done by hand, so bind always receives the ConstraintLayout root.
   */
  @NonNull
  public static ActivityCreateText2VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_text2_video, parent, false);
    // parent.addView is called with no null check, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required view, the exception from bind propagates out of
    // inflate.
    return bind(root);
  }

  /**
   * Works on any root, including one inflated elsewhere, but that root must be a ConstraintLayout
   * because it is cast for both the root and main. Each lookup returns null when no view with that
   * ID is found, and the null check after it turns that into a break.
   */
  @NonNull
  public static ActivityCreateText2VideoBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing ID is reported.
    int id;
    // The labeled block gives one exit for failures. Any break skips the constructor call and
    // lands on the error path with id still holding the ID that failed. Example: if btnDecrease
    // and btnIncrease are found but durationSelected is not, id equals R.id.durationSelected when
    // control leaves the block.
    missingId: {
      // id is reassigned right before each lookup and never after it. Its value at a break is
      // therefore always the ID that was just searched for, which keeps the error message
      // accurate.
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

      id = R.id.durationSelected;
      ConstraintLayout durationSelected = ViewBindings.findChildViewById(rootView, id);
      if (durationSelected == null) {
        break missingId;
      }

      id = R.id.etPrompt;
      EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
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

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivDeleteText;
      ImageView ivDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteText == null) {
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

      // The root itself is main, so it needs no lookup or null check. A root of another type
      // throws ClassCastException here, before any missing-view check on the later IDs.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.rvTemplates;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
        break missingId;
      }

      id = R.id.swAudio;
      // The generic lookup returns whatever view has this ID. The cast to SwitchButton happens at
      // this assignment, so a type mismatch fails here.
      SwitchButton swAudio = ViewBindings.findChildViewById(rootView, id);
      if (swAudio == null) {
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

      id = R.id.tvNoteDesc;
      TextView tvNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDesc == null) {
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

      id = R.id.vGenerate;
      // A View-typed lookup accepts any view class, so only absence can fail this check.
      View vGenerate = ViewBindings.findChildViewById(rootView, id);
      if (vGenerate == null) {
        break missingId;
      }

      id = R.id.vTouch;
      View vTouch = ViewBindings.findChildViewById(rootView, id);
      if (vTouch == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. rootView is cast again and passed as
      // the root, while main carries the same object, so getRoot() and main are identical. The
      // argument order mirrors the constructor's parameter list.
      return new ActivityCreateText2VideoBinding((ConstraintLayout) rootView, btnDecrease,
          btnIncrease, durationSelected, etPrompt, ivArrowDuration, ivArrowMode, ivArrowModel,
          ivArrowRatio, ivArrowResolution, ivBack, ivCoin, ivDeleteText, ivDuration, ivHome, ivMode,
          ivModel, ivRatio, ivResolution, llNumberChoose, lyAudioRow, lyConfig, lyConfigRow1, main,
          modeSelected, modelSelected, qualitySelected, ratioSelected, rlBottom, rvTemplates,
          swAudio, toolbar, tvCoin, tvDuration, tvGenerate, tvMode, tvModel, tvNote, tvNoteDesc,
          tvNumber, tvPrompt, tvRatio, tvResolution, tvTemplates, vGenerate, vTouch);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name, in the form
    // package:type/entry, for the message. getResourceName throws Resources.NotFoundException if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so no instance ever holds a null view.
    // A caller that catches it finds the missing view's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
