/*
 * Wraps the fragment_constructor_base layout, whose root must be a ScrollView, and exposes its one
 * required child, constraint_layout. A caller gets a holder in one of two ways: an inflate method,
 * which always ends in bind, or bind on a root that is already inflated. bind locates the child
 * and builds the immutable holder, or it throws.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentConstructorBaseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  private FragmentConstructorBaseBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructorBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructorBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, although the parent is still used
    // to build layout params. Attaching is then done by hand, and attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_constructor_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructorBaseBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView, so a layout with a different top view throws
      // ClassCastException here.
      return new FragmentConstructorBaseBinding((ScrollView) rootView, constraintLayout);
    }
    // Gives a name such as com.telriro:id/constraint_layout for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
