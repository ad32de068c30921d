/*
 * Binds the fragment_authorize2 layout, whose ConstraintLayout root holds an animated-progress
 * button, a code EditText, a guideline and a resend TextView. inflate produces the view tree and
 * hands its root to bind. bind resolves the four children in order, wrapping the button view in
 * its nested binding, and constructs the object only when none is missing. A missing view aborts
 * with a NullPointerException carrying that view's resource name.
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

public final class FragmentAuthorize2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a ButtonAnimatedProgressBinding built over the btnFurther view, so callers reach the
   * button through that binding's members.
   */
  @NonNull
  public final ButtonAnimatedProgressBinding btnFurther;

  @NonNull
  public final EditText confirmationCodeInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView resendCode;

  private FragmentAuthorize2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonAnimatedProgressBinding btnFurther,
      @NonNull EditText confirmationCodeInput, @NonNull Guideline guideline,
      @NonNull TextView resendCode) {
    this.rootView = rootView;
    this.btnFurther = btnFurther;
    this.confirmationCodeInput = confirmationCodeInput;
    this.guideline = guideline;
    this.resendCode = resendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorize2Binding inflate(@NonNull LayoutInflater inflater) {
    // A convenience path: the layout is inflated with no parent and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorize2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authorize2, parent, false);
    // addView on parent makes a non-null parent a precondition whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorize2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups break on the first absent view. If confirmationCodeInput and resendCode are both
    // missing, id is left as R.id.confirmationCodeInput and that name is reported.
    missingId: {
      id = R.id.btnFurther;
      View btnFurther = ViewBindings.findChildViewById(rootView, id);
      if (btnFurther == null) {
        break missingId;
      }
      // Binding the button's own subtree happens here, before confirmationCodeInput is looked up,
      // so a failure inside it preempts later checks.
      ButtonAnimatedProgressBinding binding_btnFurther = ButtonAnimatedProgressBinding.bind(btnFurther);

      id = R.id.confirmationCodeInput;
      EditText confirmationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCodeInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.resendCode;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      // Only reachable when all four lookups returned views. The root must be a ConstraintLayout
      // or the cast fails.
      return new FragmentAuthorize2Binding((ConstraintLayout) rootView, binding_btnFurther,
          confirmationCodeInput, guideline, resendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
