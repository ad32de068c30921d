/*
 * Binds the fragment_auth_flow layout: a LinearLayout root with a fragment container and an
 * included toolbar, which is exposed as its own ToolbarSecondaryBinding. inflate creates the view
 * tree and calls bind. bind resolves both children by id and builds the instance only if neither
 * is missing. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentAuthFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * A nested binding rather than a view; bind builds it from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarSecondaryBinding toolbar;

  private FragmentAuthFlowBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ToolbarSecondaryBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_flow, parent, false);
    // Adding to the parent happens only after inflation, which ran with attachment off, and it
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because it only serves as the root passed to
      // ToolbarSecondaryBinding.bind, which resolves the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSecondaryBinding binding_toolbar = ToolbarSecondaryBinding.bind(toolbar);

      // The cast requires the inflated root to be a LinearLayout. This line is reached only once
      // the container and toolbar lookups have both succeeded.
      return new FragmentAuthFlowBinding((LinearLayout) rootView, container, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
