/*
 * Turns the mine-screen layout into typed view references under a ScrollView root. inflate loads
 * R.layout.activity_mine and passes the root to bind, which looks up every required child view by
 * id in a fixed order. If all are found it builds a holder whose public fields point at those
 * views; if one is missing it stops and throws with that id's resource name. Both inflate
 * overloads end in bind, and bind can also be called on a view inflated elsewhere, so every path
 * has the same lookup and failure rules.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import com.ellerix.main.R;

/**
 * Holds no state beyond the view references, so an instance stays valid only as long as the view
 * tree it was bound from.
 */
public final class ActivityMineBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, set once in the constructor and never null after bind returns,
   * so callers need no null checks.
   */
  @NonNull
  public final TextView btVip;

  @NonNull
  public final ImageView ivAbout;

  /**
   * Declared as CircleImageView from the de.hdodenhof library, so the layout must use that class
   * under this id; a plain ImageView there makes bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivPartner;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivRedSetting;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTerms;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final ImageView ivVip;

  /**
   * A RelativeLayout, as is lyInformation, while the other ly containers are ConstraintLayout;
   * changing a container's class in the layout needs the same change here and in bind.
   */
  @NonNull
  public final RelativeLayout layVip;

  @NonNull
  public final ConstraintLayout lyAbout;

  @NonNull
  public final ConstraintLayout lyCoin;

  @NonNull
  public final ConstraintLayout lyContact;

  @NonNull
  public final ConstraintLayout lyFeedback;

  @NonNull
  public final RelativeLayout lyInformation;

  @NonNull
  public final ConstraintLayout lyLanguage;

  @NonNull
  public final ConstraintLayout lyOrder;

  @NonNull
  public final ConstraintLayout lyPrivacy;

  @NonNull
  public final ConstraintLayout lyTerms;

  @NonNull
  public final ConstraintLayout lyUpdate;

  /**
   * The rightArrow views are separate ImageViews from the matching iv icons, so both must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final ImageView rightArrowAbout;

  @NonNull
  public final ImageView rightArrowCoins;

  @NonNull
  public final ImageView rightArrowFeedback;

  @NonNull
  public final ImageView rightArrowLanguage;

  @NonNull
  public final ImageView rightArrowOrder;

  @NonNull
  public final ImageView rightArrowPolicy;

  @NonNull
  public final ImageView rightArrowSupport;

  @NonNull
  public final ImageView rightArrowTerms;

  @NonNull
  public final ConstraintLayout subLayout1;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVip;

  /**
   * Private and positional: bind passes the views in exactly this parameter order, so adding or
   * moving a view means editing the field, this list and the call in bind together, because
   * swapping two arguments of the same type still compiles but binds the wrong views.
   */
  private ActivityMineBinding(@NonNull ScrollView rootView, @NonNull TextView btVip,
      @NonNull ImageView ivAbout, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoin, @NonNull ImageView ivContact, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivPartner, @NonNull ImageView ivPrivacy,
      @NonNull ImageView ivRedSetting, @NonNull ImageView ivSetting, @NonNull ImageView ivTerms,
      @NonNull ImageView ivUpdate, @NonNull ImageView ivVip, @NonNull RelativeLayout layVip,
      @NonNull ConstraintLayout lyAbout, @NonNull ConstraintLayout lyCoin,
      @NonNull ConstraintLayout lyContact, @NonNull ConstraintLayout lyFeedback,
      @NonNull RelativeLayout lyInformation, @NonNull ConstraintLayout lyLanguage,
      @NonNull ConstraintLayout lyOrder, @NonNull ConstraintLayout lyPrivacy,
      @NonNull ConstraintLayout lyTerms, @NonNull ConstraintLayout lyUpdate,
      @NonNull ImageView rightArrowAbout, @NonNull ImageView rightArrowCoins,
      @NonNull ImageView rightArrowFeedback, @NonNull ImageView rightArrowLanguage,
      @NonNull ImageView rightArrowOrder, @NonNull ImageView rightArrowPolicy,
      @NonNull ImageView rightArrowSupport, @NonNull ImageView rightArrowTerms,
      @NonNull ConstraintLayout subLayout1, @NonNull TextView tvAbout, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinTitle, @NonNull TextView tvContact, @NonNull TextView tvCurrent,
      @NonNull TextView tvEmail, @NonNull TextView tvFeedback, @NonNull TextView tvLanguage,
      @NonNull TextView tvName, @NonNull TextView tvPartner, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTerms, @NonNull TextView tvUpdate, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btVip = btVip;
    this.ivAbout = ivAbout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivContact = ivContact;
    this.ivFeedback = ivFeedback;
    this.ivLanguage = ivLanguage;
    this.ivPartner = ivPartner;
    this.ivPrivacy = ivPrivacy;
    this.ivRedSetting = ivRedSetting;
    this.ivSetting = ivSetting;
    this.ivTerms = ivTerms;
    this.ivUpdate = ivUpdate;
    this.ivVip = ivVip;
    this.layVip = layVip;
    this.lyAbout = lyAbout;
    this.lyCoin = lyCoin;
    this.lyContact = lyContact;
    this.lyFeedback = lyFeedback;
    this.lyInformation = lyInformation;
    this.lyLanguage = lyLanguage;
    this.lyOrder = lyOrder;
    this.lyPrivacy = lyPrivacy;
    this.lyTerms = lyTerms;
    this.lyUpdate = lyUpdate;
    this.rightArrowAbout = rightArrowAbout;
    this.rightArrowCoins = rightArrowCoins;
    this.rightArrowFeedback = rightArrowFeedback;
    this.rightArrowLanguage = rightArrowLanguage;
    this.rightArrowOrder = rightArrowOrder;
    this.rightArrowPolicy = rightArrowPolicy;
    this.rightArrowSupport = rightArrowSupport;
    this.rightArrowTerms = rightArrowTerms;
    this.subLayout1 = subLayout1;
    this.tvAbout = tvAbout;
    this.tvCoin = tvCoin;
    this.tvCoinTitle = tvCoinTitle;
    this.tvContact = tvContact;
    this.tvCurrent = tvCurrent;
    this.tvEmail = tvEmail;
    this.tvFeedback = tvFeedback;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvPartner = tvPartner;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.tvUpdate = tvUpdate;
    this.tvVip = tvVip;
  }

  /**
   * The return type is narrowed from View to ScrollView, so callers can use scroll methods without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to be resolved against
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, when given, only supplies layout params, and
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a view fails in the same place whichever
    // overload was used.
    return bind(root);
  }

  /**
   * Looks only among the descendants of rootView, and each lookup's class comes from the local
   * variable it is assigned to.
   */
  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical id order and stop at the first failure. If both ivCoin and
    // tvName are missing, the break after ivCoin leaves id at R.id.ivCoin, so only ivCoin is
    // reported and tvName is never looked up.
    missingId: {
      id = R.id.btVip;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of another class under this id throws ClassCastException rather than taking the
      // missing-view path.
      TextView btVip = ViewBindings.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivPartner;
      ImageView ivPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivPartner == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivRedSetting;
      ImageView ivRedSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivRedSetting == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivTerms;
      ImageView ivTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layVip;
      // Must be a RelativeLayout in the layout for the assignment to succeed, unlike the
      // ConstraintLayout rows that follow.
      RelativeLayout layVip = ViewBindings.findChildViewById(rootView, id);
      if (layVip == null) {
        break missingId;
      }

      id = R.id.lyAbout;
      ConstraintLayout lyAbout = ViewBindings.findChildViewById(rootView, id);
      if (lyAbout == null) {
        break missingId;
      }

      id = R.id.lyCoin;
      ConstraintLayout lyCoin = ViewBindings.findChildViewById(rootView, id);
      if (lyCoin == null) {
        break missingId;
      }

      id = R.id.lyContact;
      ConstraintLayout lyContact = ViewBindings.findChildViewById(rootView, id);
      if (lyContact == null) {
        break missingId;
      }

      id = R.id.lyFeedback;
      ConstraintLayout lyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lyFeedback == null) {
        break missingId;
      }

      id = R.id.lyInformation;
      RelativeLayout lyInformation = ViewBindings.findChildViewById(rootView, id);
      if (lyInformation == null) {
        break missingId;
      }

      id = R.id.lyLanguage;
      ConstraintLayout lyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lyLanguage == null) {
        break missingId;
      }

      id = R.id.lyOrder;
      ConstraintLayout lyOrder = ViewBindings.findChildViewById(rootView, id);
      if (lyOrder == null) {
        break missingId;
      }

      id = R.id.lyPrivacy;
      ConstraintLayout lyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lyPrivacy == null) {
        break missingId;
      }

      id = R.id.lyTerms;
      ConstraintLayout lyTerms = ViewBindings.findChildViewById(rootView, id);
      if (lyTerms == null) {
        break missingId;
      }

      id = R.id.lyUpdate;
      ConstraintLayout lyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lyUpdate == null) {
        break missingId;
      }

      id = R.id.rightArrowAbout;
      ImageView rightArrowAbout = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowAbout == null) {
        break missingId;
      }

      id = R.id.rightArrowCoins;
      ImageView rightArrowCoins = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowCoins == null) {
        break missingId;
      }

      id = R.id.rightArrowFeedback;
      ImageView rightArrowFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowFeedback == null) {
        break missingId;
      }

      id = R.id.rightArrowLanguage;
      ImageView rightArrowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowLanguage == null) {
        break missingId;
      }

      id = R.id.rightArrowOrder;
      ImageView rightArrowOrder = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowOrder == null) {
        break missingId;
      }

      id = R.id.rightArrowPolicy;
      ImageView rightArrowPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowPolicy == null) {
        break missingId;
      }

      id = R.id.rightArrowSupport;
      ImageView rightArrowSupport = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowSupport == null) {
        break missingId;
      }

      id = R.id.rightArrowTerms;
      ImageView rightArrowTerms = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowTerms == null) {
        break missingId;
      }

      id = R.id.subLayout1;
      // A ConstraintLayout lookup like the ly rows, checked after the rightArrow views because of
      // the alphabetical order.
      ConstraintLayout subLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (subLayout1 == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinTitle;
      TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPartner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast requires the layout root
      // to be a ScrollView and throws ClassCastException for any other root class.
      return new ActivityMineBinding((ScrollView) rootView, btVip, ivAbout, ivAvatar, ivBack,
          ivCoin, ivContact, ivFeedback, ivLanguage, ivPartner, ivPrivacy, ivRedSetting, ivSetting,
          ivTerms, ivUpdate, ivVip, layVip, lyAbout, lyCoin, lyContact, lyFeedback, lyInformation,
          lyLanguage, lyOrder, lyPrivacy, lyTerms, lyUpdate, rightArrowAbout, rightArrowCoins,
          rightArrowFeedback, rightArrowLanguage, rightArrowOrder, rightArrowPolicy,
          rightArrowSupport, rightArrowTerms, subLayout1, tvAbout, tvCoin, tvCoinTitle, tvContact,
          tvCurrent, tvEmail, tvFeedback, tvLanguage, tvName, tvPartner, tvPrivacy, tvTerms,
          tvUpdate, tvVip);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName gives
    // the package:type/entry form, so a missing tvVip gives a message ending in id/tvVip, thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
