/*
 * Wraps the views of the fragment_app_tab_navigation layout in typed final fields. The layout has
 * a ConstraintLayout root holding a bottom navigation bar, a fragment container and a
 * CoordinatorLayout kept as a snackbar anchor. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by id and hands them all to the private constructor,
 * so an instance exists only when every view was found. Otherwise the first missing id ends in a
 * NullPointerException that names it.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telriro.R;

public final class FragmentAppTabNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final CoordinatorLayout snackBarAnchor;

  private FragmentAppTabNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull CoordinatorLayout snackBarAnchor) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.fragmentContainerView = fragmentContainerView;
    this.snackBarAnchor = snackBarAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppTabNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, with attachment left to
    // the step below. That step calls addView on parent, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_app_tab_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppTabNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, which skips the
    // return. Checks run in the order shown, so if both bottom_nav_view and snack_bar_anchor are
    // missing, only bottom_nav_view is reported.
    missingId: {
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.snack_bar_anchor;
      CoordinatorLayout snackBarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackBarAnchor == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentAppTabNavigationBinding((ConstraintLayout) rootView, bottomNavView,
          fragmentContainerView, snackBarAnchor);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
