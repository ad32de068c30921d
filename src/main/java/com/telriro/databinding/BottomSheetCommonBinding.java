/*
 * Wraps the bottom_sheet_common layout: a LinearLayout root, exposed both through getRoot and as
 * bottomSheetCommon, that contains a ConstraintLayout found by ID. bind needs only that one
 * lookup; the inflate overloads build the tree first and hand its root to bind.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class BottomSheetCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout bottomSheetCommon;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  private BottomSheetCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetCommon,
      @NonNull ConstraintLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.bottomSheetCommon = bottomSheetCommon;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the returned root is the layout's own LinearLayout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is taken before any lookup, so a root of the wrong type fails here with
      // ClassCastException before the container is searched for.
      LinearLayout bottomSheetCommon = (LinearLayout) rootView;

      id = R.id.bottom_sheet_container;
      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // Both the root argument and bottomSheetCommon come from the same cast of rootView.
      return new BottomSheetCommonBinding((LinearLayout) rootView, bottomSheetCommon,
          bottomSheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
