/*
 * Wraps the features layout, whose LinearLayout root is exposed both through getRoot() and as
 * container. inflate inflates it unattached, optionally adds it to the parent, and passes it to
 * bind, which performs no child lookups.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.R;

public final class FeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private FeaturesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesBinding bind(@NonNull View rootView) {
    // A null root fails with the message rootView; there is no missing-id path because nothing is
    // looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself rather than a child, so views added to container become direct
    // children of the root.
    LinearLayout container = (LinearLayout) rootView;

    return new FeaturesBinding((LinearLayout) rootView, container);
  }
}
