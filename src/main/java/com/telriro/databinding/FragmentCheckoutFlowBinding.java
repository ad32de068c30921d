/*
 * Binds the fragment_checkout_flow layout, a ConstraintLayout root with an included toolbar and a
 * fragment container. inflate creates the tree and calls bind. bind finds the toolbar view and
 * wraps it in a ToolbarSecondaryBinding, then finds the container. It returns a binding only when
 * both exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentCheckoutFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ToolbarSecondaryBinding rather than a view; its root is the view with id
   * checkout_toolbar.
   */
  @NonNull
  public final ToolbarSecondaryBinding checkoutToolbar;

  @NonNull
  public final FragmentContainerView container;

  private FragmentCheckoutFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarSecondaryBinding checkoutToolbar,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.checkoutToolbar = checkoutToolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates the layout detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The toolbar is resolved first, so with both views missing the exception names
    // checkout_toolbar.
    missingId: {
      id = R.id.checkout_toolbar;
      View checkoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the container lookup, so anything it throws comes before
      // container is checked.
      ToolbarSecondaryBinding binding_checkoutToolbar = ToolbarSecondaryBinding.bind(checkoutToolbar);

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new FragmentCheckoutFlowBinding((ConstraintLayout) rootView, binding_checkoutToolbar,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
