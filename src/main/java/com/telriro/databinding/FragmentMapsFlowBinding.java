/*
 * Binds fragment_maps_flow: a ConstraintLayout root with a FragmentContainerView, two TextView
 * options (delivery and selfCatering), a plain View paired with each, and two LinearLayout rows. A
 * caller gets a holder from inflate, which inflates detached and may add the root to a parent
 * before calling bind. A caller can also call bind directly on an existing root. bind demands all
 * seven children, never returns a partial holder, and throws on the first one it cannot find.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentMapsFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView delivery;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast. Any view class in
   * the layout satisfies the lookup.
   */
  @NonNull
  public final View deliverySelected;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final LinearLayout rowUnderlineContainer;

  @NonNull
  public final TextView selfCatering;

  @NonNull
  public final View selfCateringSelected;

  private FragmentMapsFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull TextView delivery,
      @NonNull View deliverySelected, @NonNull LinearLayout rowContainer,
      @NonNull LinearLayout rowUnderlineContainer, @NonNull TextView selfCatering,
      @NonNull View selfCateringSelected) {
    this.rootView = rootView;
    this.container = container;
    this.delivery = delivery;
    this.deliverySelected = deliverySelected;
    this.rowContainer = rowContainer;
    this.rowUnderlineContainer = rowUnderlineContainer;
    this.selfCatering = selfCatering;
    this.selfCateringSelected = selfCateringSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the caller must add the returned
    // root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maps_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsFlowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The same resource name container is used by fragment_main_flow. The lookup stays within
      // this root, so the two layouts do not interfere.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.deliverySelected;
      View deliverySelected = ViewBindings.findChildViewById(rootView, id);
      if (deliverySelected == null) {
        break missingId;
      }

      // The rows are checked after the delivery pair and before the selfCatering pair. A missing
      // row is therefore reported ahead of a missing selfCatering view.
      id = R.id.row_container;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.row_underline_container;
      LinearLayout rowUnderlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowUnderlineContainer == null) {
        break missingId;
      }

      id = R.id.selfCatering;
      TextView selfCatering = ViewBindings.findChildViewById(rootView, id);
      if (selfCatering == null) {
        break missingId;
      }

      id = R.id.selfCateringSelected;
      View selfCateringSelected = ViewBindings.findChildViewById(rootView, id);
      if (selfCateringSelected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other top view throws ClassCastException rather
      // than the missing-view exception.
      return new FragmentMapsFlowBinding((ConstraintLayout) rootView, container, delivery,
          deliverySelected, rowContainer, rowUnderlineContainer, selfCatering,
          selfCateringSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
