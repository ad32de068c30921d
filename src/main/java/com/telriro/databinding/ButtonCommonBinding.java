/*
 * Binds the button_common layout, which is a single MaterialButton, so the binding just casts the
 * root and needs no ID lookup.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.telriro.R;

public final class ButtonCommonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Same object as the root; bind passes the root for both.
   */
  @NonNull
  public final MaterialButton mainBtn;

  private ButtonCommonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton mainBtn) {
    this.rootView = rootView;
    this.mainBtn = mainBtn;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCommonBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is reported here with the message rootView, while a root
    // of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton mainBtn = (MaterialButton) rootView;

    // No children are searched, so this never throws the missing-ID error used by the other
    // bindings.
    return new ButtonCommonBinding((MaterialButton) rootView, mainBtn);
  }
}
