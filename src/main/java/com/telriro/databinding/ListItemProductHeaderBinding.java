/*
 * View binding for the product header row: the inflate overloads build the layout and hand its
 * root to bind, which wraps that root as an ImageView so getRoot returns it typed.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.R;

/**
 * Binds the constructor banner row, whose ImageView root has no bound children.
 */
public final class ListItemProductHeaderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ListItemProductHeaderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; when attachToParent is true it is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails this cast with a ClassCastException.
    return new ListItemProductHeaderBinding((ImageView) rootView);
  }
}
