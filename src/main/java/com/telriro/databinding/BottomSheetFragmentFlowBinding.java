/*
 * Binds the bottom_sheet_fragment_flow layout, whose LinearLayout root holds a FrameLayout and a
 * FragmentContainerView. Callers either inflate the layout or bind an existing root. bind takes
 * the root as bottomSheetCommon, then resolves container and outer_container by ID in that order,
 * throwing on the first absent one.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class BottomSheetFragmentFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetCommon;

  /**
   * Found by ID anywhere below the root, so it may be nested inside outerContainer or sit beside
   * it; the binding does not fix which.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FrameLayout outerContainer;

  private BottomSheetFragmentFlowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetCommon, @NonNull FragmentContainerView container,
      @NonNull FrameLayout outerContainer) {
    this.rootView = rootView;
    this.bottomSheetCommon = bottomSheetCommon;
    this.container = container;
    this.outerContainer = outerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only added to parent when asked, so the root bound below
    // is always the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taking the root before the lookups means a root that is not a LinearLayout throws
      // ClassCastException even if both children exist.
      LinearLayout bottomSheetCommon = (LinearLayout) rootView;

      // Checked before outer_container; if both are missing, the exception names container.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.outer_container;
      FrameLayout outerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      return new BottomSheetFragmentFlowBinding((LinearLayout) rootView, bottomSheetCommon,
          container, outerContainer);
    }
    // id here is whichever of the two IDs failed last, which is always the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
