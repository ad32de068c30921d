/*
 * Holds direct references to the views of the profile info layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads build the layout and hand its root to bind.
 * bind looks up each of the nineteen required children by id in a fixed order and, only when all
 * are found, calls the private constructor to store them in final fields. If any child is absent,
 * bind throws a NullPointerException naming the first missing id, so a returned binding always
 * holds non-null references.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telriro.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full set of lookups.
 */
public final class FragmentProfileInfoBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to FrameLayout, so a root of any other
   * type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from bind's lookups, which
   * reject null, so none of them is null in a built binding.
   */
  @NonNull
  public final TextView PolitikaKonfidencialnosti;

  @NonNull
  public final TextView PravilaOkazaniyaUslug;

  @NonNull
  public final ConstraintLayout bthDayContainer;

  @NonNull
  public final TextView bthTv;

  @NonNull
  public final MaterialButton btnDay;

  @NonNull
  public final TextView deleteAccountBtn;

  /**
   * The edit text and its TextInputLayout are looked up separately by their own ids, so both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputTil;

  @NonNull
  public final MaterialSwitch emailSubscriptionSwitch;

  @NonNull
  public final FrameLayout linksContainer;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputTil;

  @NonNull
  public final TextView oplata;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputTil;

  @NonNull
  public final TextView pravilaPromo;

  @NonNull
  public final MaterialSwitch smsSubscriptionSwitch;

  @NonNull
  public final LinearLayout subscriptionSwitches;

  /**
   * Arguments come in the same order as bind's lookups and are stored as given; bind is the only
   * caller.
   */
  private FragmentProfileInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView PolitikaKonfidencialnosti, @NonNull TextView PravilaOkazaniyaUslug,
      @NonNull ConstraintLayout bthDayContainer, @NonNull TextView bthTv,
      @NonNull MaterialButton btnDay, @NonNull TextView deleteAccountBtn,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputTil,
      @NonNull MaterialSwitch emailSubscriptionSwitch, @NonNull FrameLayout linksContainer,
      @NonNull MaterialButton logout, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameInputTil, @NonNull TextView oplata,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneInputTil,
      @NonNull TextView pravilaPromo, @NonNull MaterialSwitch smsSubscriptionSwitch,
      @NonNull LinearLayout subscriptionSwitches) {
    this.rootView = rootView;
    this.PolitikaKonfidencialnosti = PolitikaKonfidencialnosti;
    this.PravilaOkazaniyaUslug = PravilaOkazaniyaUslug;
    this.bthDayContainer = bthDayContainer;
    this.bthTv = bthTv;
    this.btnDay = btnDay;
    this.deleteAccountBtn = deleteAccountBtn;
    this.emailInput = emailInput;
    this.emailInputTil = emailInputTil;
    this.emailSubscriptionSwitch = emailSubscriptionSwitch;
    this.linksContainer = linksContainer;
    this.logout = logout;
    this.nameInput = nameInput;
    this.nameInputTil = nameInputTil;
    this.oplata = oplata;
    this.phoneInput = phoneInput;
    this.phoneInputTil = phoneInputTil;
    this.pravilaPromo = pravilaPromo;
    this.smsSubscriptionSwitch = smsSubscriptionSwitch;
    this.subscriptionSwitches = subscriptionSwitches;
  }

  /**
   * Returns the root as FrameLayout rather than plain View, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to apply to and the
   * view is not attached anywhere.
   */
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so a given parent only supplies layout
   * parameters for the root. Attaching is done afterwards by addView, which means a true
   * attachToParent needs a non-null parent or it throws NullPointerException.
   */
  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout missing a required view fails with bind's exception
    // rather than returning a partial binding.
    return bind(root);
  }

  /**
   * Does no inflation of its own, so it can also wrap a view tree that was inflated elsewhere, as
   * long as it has every required id.
   */
  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below; reaching
    // the return inside means every lookup succeeded.
    missingId: {
      id = R.id.Politika_konfidencialnosti;
      TextView PolitikaKonfidencialnosti = ViewBindings.findChildViewById(rootView, id);
      if (PolitikaKonfidencialnosti == null) {
        break missingId;
      }

      id = R.id.Pravila_okazaniya_uslug;
      TextView PravilaOkazaniyaUslug = ViewBindings.findChildViewById(rootView, id);
      if (PravilaOkazaniyaUslug == null) {
        break missingId;
      }

      id = R.id.bth_day_container;
      ConstraintLayout bthDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (bthDayContainer == null) {
        break missingId;
      }

      id = R.id.bth_tv;
      TextView bthTv = ViewBindings.findChildViewById(rootView, id);
      if (bthTv == null) {
        break missingId;
      }

      id = R.id.btnDay;
      MaterialButton btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.delete_account_btn;
      TextView deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_til;
      TextInputLayout emailInputTil = ViewBindings.findChildViewById(rootView, id);
      if (emailInputTil == null) {
        break missingId;
      }

      id = R.id.emailSubscriptionSwitch;
      MaterialSwitch emailSubscriptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscriptionSwitch == null) {
        break missingId;
      }

      id = R.id.linksContainer;
      FrameLayout linksContainer = ViewBindings.findChildViewById(rootView, id);
      if (linksContainer == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, with both btnDay and logout absent, the break at btnDay leaves id as
      // R.id.btnDay and logout is never looked up.
      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_input_til;
      TextInputLayout nameInputTil = ViewBindings.findChildViewById(rootView, id);
      if (nameInputTil == null) {
        break missingId;
      }

      id = R.id.oplata;
      TextView oplata = ViewBindings.findChildViewById(rootView, id);
      if (oplata == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_input_til;
      TextInputLayout phoneInputTil = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputTil == null) {
        break missingId;
      }

      id = R.id.pravila_promo;
      TextView pravilaPromo = ViewBindings.findChildViewById(rootView, id);
      if (pravilaPromo == null) {
        break missingId;
      }

      id = R.id.smsSubscriptionSwitch;
      MaterialSwitch smsSubscriptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSubscriptionSwitch == null) {
        break missingId;
      }

      id = R.id.subscriptionSwitches;
      LinearLayout subscriptionSwitches = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSwitches == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, matching the type that getRoot
      // returns.
      return new FragmentProfileInfoBinding((FrameLayout) rootView, PolitikaKonfidencialnosti,
          PravilaOkazaniyaUslug, bthDayContainer, bthTv, btnDay, deleteAccountBtn, emailInput,
          emailInputTil, emailSubscriptionSwitch, linksContainer, logout, nameInput, nameInputTil,
          oplata, phoneInput, phoneInputTil, pravilaPromo, smsSubscriptionSwitch,
          subscriptionSwitches);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means the caller gets no binding at all, never one with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
