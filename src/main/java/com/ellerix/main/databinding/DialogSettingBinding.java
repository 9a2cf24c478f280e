/*
 * Turns the dialog_setting layout, with a LinearLayout root, into an object holding typed
 * references to twenty-one child views: eight RadioButtons, four RadioGroups, one SeekBar, seven
 * TextViews and one plain View. Both inflate overloads produce the tree and hand it to bind. bind
 * checks the ids one by one in alphabetical order of their names and builds the binding only after
 * every lookup succeeds. The first absent id stops the search and is reported by name in a
 * NullPointerException, so a returned binding never holds null. Instances only hold references;
 * reading or changing what the views show is left to callers.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ellerix.main.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The eight buttons are stored as separate fields; this class records no link between a button
   * and any of the four groups.
   */
  public final RadioButton rbCcw;

  public final RadioButton rbCw;

  public final RadioButton rbDown;

  public final RadioButton rbIn;

  public final RadioButton rbLeft;

  public final RadioButton rbOut;

  public final RadioButton rbRight;

  public final RadioButton rbUp;

  public final RadioGroup rgPan;

  public final RadioGroup rgRotate;

  public final RadioGroup rgTilt;

  public final RadioGroup rgZoom;

  /**
   * Only found here; its range, progress and listener are not set by this class, and nothing here
   * keeps tvStrengthNum in step with it.
   */
  public final SeekBar sbStrength;

  public final TextView tvMotion;

  public final TextView tvPan;

  public final TextView tvRotate;

  public final TextView tvStrength;

  public final TextView tvStrengthNum;

  public final TextView tvTilt;

  public final TextView tvZoom;

  public final View v1;

  /**
   * Twenty-two positional parameters, several of the same type in a row, so a reordered argument
   * would compile yet bind the wrong view; the single call in bind passes them in declaration
   * order.
   */
  private DialogSettingBinding(LinearLayout rootView, RadioButton rbCcw,
      RadioButton rbCw, RadioButton rbDown, RadioButton rbIn,
      RadioButton rbLeft, RadioButton rbOut, RadioButton rbRight,
      RadioButton rbUp, RadioGroup rgPan, RadioGroup rgRotate,
      RadioGroup rgTilt, RadioGroup rgZoom, SeekBar sbStrength,
      TextView tvMotion, TextView tvPan, TextView tvRotate,
      TextView tvStrength, TextView tvStrengthNum, TextView tvTilt,
      TextView tvZoom, View v1) {
    this.rootView = rootView;
    this.rbCcw = rbCcw;
    this.rbCw = rbCw;
    this.rbDown = rbDown;
    this.rbIn = rbIn;
    this.rbLeft = rbLeft;
    this.rbOut = rbOut;
    this.rbRight = rbRight;
    this.rbUp = rbUp;
    this.rgPan = rgPan;
    this.rgRotate = rgRotate;
    this.rgTilt = rgTilt;
    this.rgZoom = rgZoom;
    this.sbStrength = sbStrength;
    this.tvMotion = tvMotion;
    this.tvPan = tvPan;
    this.tvRotate = tvRotate;
    this.tvStrength = tvStrength;
    this.tvStrengthNum = tvStrengthNum;
    this.tvTilt = tvTilt;
    this.tvZoom = tvZoom;
    this.v1 = v1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes have no parent to be applied against, and the
   * tree is returned detached.
   */
  public static DialogSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSettingBinding bind(View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    // Example: with every view present except rg_tilt, the first ten lookups succeed, id is
    // R.id.rg_tilt when the block is left, and the remaining ten ids are never checked.
    missingId: {
      id = R.id.rb_ccw;
      RadioButton rbCcw = ViewBindings.findChildViewById(rootView, id);
      if (rbCcw == null) {
        break missingId;
      }

      id = R.id.rb_cw;
      RadioButton rbCw = ViewBindings.findChildViewById(rootView, id);
      if (rbCw == null) {
        break missingId;
      }

      id = R.id.rb_down;
      RadioButton rbDown = ViewBindings.findChildViewById(rootView, id);
      if (rbDown == null) {
        break missingId;
      }

      id = R.id.rb_in;
      RadioButton rbIn = ViewBindings.findChildViewById(rootView, id);
      if (rbIn == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_out;
      RadioButton rbOut = ViewBindings.findChildViewById(rootView, id);
      if (rbOut == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rb_up;
      RadioButton rbUp = ViewBindings.findChildViewById(rootView, id);
      if (rbUp == null) {
        break missingId;
      }

      id = R.id.rg_pan;
      RadioGroup rgPan = ViewBindings.findChildViewById(rootView, id);
      if (rgPan == null) {
        break missingId;
      }

      id = R.id.rg_rotate;
      RadioGroup rgRotate = ViewBindings.findChildViewById(rootView, id);
      if (rgRotate == null) {
        break missingId;
      }

      id = R.id.rg_tilt;
      RadioGroup rgTilt = ViewBindings.findChildViewById(rootView, id);
      if (rgTilt == null) {
        break missingId;
      }

      id = R.id.rg_zoom;
      RadioGroup rgZoom = ViewBindings.findChildViewById(rootView, id);
      if (rgZoom == null) {
        break missingId;
      }

      id = R.id.sb_strength;
      // Typed lookup: a view under sb_strength that is not a SeekBar throws ClassCastException
      // here instead of hitting the null check.
      SeekBar sbStrength = ViewBindings.findChildViewById(rootView, id);
      if (sbStrength == null) {
        break missingId;
      }

      id = R.id.tv_motion;
      TextView tvMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotion == null) {
        break missingId;
      }

      id = R.id.tv_pan;
      TextView tvPan = ViewBindings.findChildViewById(rootView, id);
      if (tvPan == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tv_strength_num;
      TextView tvStrengthNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthNum == null) {
        break missingId;
      }

      id = R.id.tv_tilt;
      TextView tvTilt = ViewBindings.findChildViewById(rootView, id);
      if (tvTilt == null) {
        break missingId;
      }

      id = R.id.tv_zoom;
      TextView tvZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is another ViewGroup
      // type.
      return new DialogSettingBinding((LinearLayout) rootView, rbCcw, rbCw, rbDown, rbIn, rbLeft,
          rbOut, rbRight, rbUp, rgPan, rgRotate, rgTilt, rgZoom, sbStrength, tvMotion, tvPan,
          tvRotate, tvStrength, tvStrengthNum, tvTilt, tvZoom, v1);
    }
    // The resource name comes back as package:type/entry, giving the readable id in the message
    // instead of its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
