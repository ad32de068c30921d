/*
 * Binds fragment_launch, a ConstraintLayout root with a cities RecyclerView, a nested
 * ConstraintLayout called loaded_view and a logo ImageView. inflate produces the root and bind
 * checks the three ids in order. Success gives a holder whose fields are non-null. Failure gives a
 * NullPointerException carrying the missing id's resource name.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView citiesList;

  /**
   * A container child distinct from the root. findChildViewById searches only the root's children
   * and their subtrees, never the root itself, so the root's own id cannot satisfy this lookup.
   */
  @NonNull
  public final ConstraintLayout loadedView;

  @NonNull
  public final ImageView logoImageView;

  private FragmentLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView citiesList, @NonNull ConstraintLayout loadedView,
      @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.citiesList = citiesList;
    this.loadedView = loadedView;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_launch, parent, false);
    // When attachToParent is true the parent must not be null, or addView fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.citiesList;
      RecyclerView citiesList = ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      id = R.id.loaded_view;
      ConstraintLayout loadedView = ViewBindings.findChildViewById(rootView, id);
      if (loadedView == null) {
        break missingId;
      }

      // Reached only once citiesList and loaded_view were both found. For example, with
      // loaded_view absent, the message names loaded_view and this lookup never runs.
      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      return new FragmentLaunchBinding((ConstraintLayout) rootView, citiesList, loadedView,
          logoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
