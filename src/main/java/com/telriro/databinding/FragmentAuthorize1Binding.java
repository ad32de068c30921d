/*
 * Binds the fragment_authorize1 layout, whose ConstraintLayout root holds an animated-progress
 * button, a guideline, a phone EditText and two TextViews. inflate builds the tree and defers to
 * bind, which looks up the five children in a fixed order. bind wraps the button view in its own
 * binding as soon as it is found. It constructs this object only when all five exist; otherwise
 * the first missing id is reported through a NullPointerException.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentAuthorize1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A wrapper over the view with id btnFurther, not the view itself; its root and children come
   * from ButtonAnimatedProgressBinding.
   */
  @NonNull
  public final ButtonAnimatedProgressBinding btnFurther;

  /**
   * A ConstraintLayout positioning helper. It is still required like the other views, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView timerTv;

  private FragmentAuthorize1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonAnimatedProgressBinding btnFurther, @NonNull Guideline guideline,
      @NonNull EditText phoneInput, @NonNull TextView privacyPolicy, @NonNull TextView timerTv) {
    this.rootView = rootView;
    this.btnFurther = btnFurther;
    this.guideline = guideline;
    this.phoneInput = phoneInput;
    this.privacyPolicy = privacyPolicy;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorize1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorize1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authorize1, parent, false);
    // A true attachToParent needs a non-null parent. The root is added only after inflation has
    // already applied the parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorize1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With both guideline and phoneInput missing, the break at guideline leaves id as
    // R.id.guideline, so the message names guideline alone.
    missingId: {
      id = R.id.btnFurther;
      View btnFurther = ViewBindings.findChildViewById(rootView, id);
      if (btnFurther == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // guideline and the later ids are checked.
      ButtonAnimatedProgressBinding binding_btnFurther = ButtonAnimatedProgressBinding.bind(btnFurther);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The field is timerTv but the id is timer_tv; a failure message shows the id form.
      id = R.id.timer_tv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      return new FragmentAuthorize1Binding((ConstraintLayout) rootView, binding_btnFurther,
          guideline, phoneInput, privacyPolicy, timerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
