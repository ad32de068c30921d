/*
 * Binds fragment_main_flow, a ConstraintLayout root that holds a FragmentContainerView and the
 * project's UIToolbar. inflate creates the root without attaching it, attaches it by hand if
 * asked, and then calls bind. bind resolves the container and the toolbar and returns the holder,
 * or it throws on the first one missing.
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
import com.telriro.ui.views.UIToolbar;

public final class FragmentMainFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * Typed as UIToolbar, so the view with id toolbar must be that class or a subclass. A view of
   * any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final UIToolbar toolbar;

  private FragmentMainFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull UIToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the layout root, and
    // bind would then cast the wrong view. Passing false and adding the view by hand avoids that.
    View root = inflater.inflate(R.layout.fragment_main_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFlowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById looks only under this root, so a view with the same container id
      // elsewhere in the window is never picked up here.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      UIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMainFlowBinding((ConstraintLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
