/*
 * Binds the fragment_city_list layout: a LinearLayout root with a RecyclerView list and an
 * included toolbar exposed as a ToolbarSecondaryBinding. inflate builds the view tree and calls
 * bind. bind looks up both children by id, wraps the toolbar in its own binding, and constructs
 * the instance only when both exist. Otherwise a NullPointerException names the first missing id.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView citiesList;

  /**
   * A nested binding built from the view found under R.id.toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarSecondaryBinding toolbar;

  private FragmentCityListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView citiesList, @NonNull ToolbarSecondaryBinding toolbar) {
    this.rootView = rootView;
    this.citiesList = citiesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_city_list, parent, false);
    // Attachment happens only after inflation and requires a non-null parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // citiesList is checked first, so if both views are missing the message names citiesList.
    missingId: {
      id = R.id.citiesList;
      RecyclerView citiesList = ViewBindings.findChildViewById(rootView, id);
      if (citiesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's root view was found so far; its own children are resolved by
      // ToolbarSecondaryBinding.bind.
      ToolbarSecondaryBinding binding_toolbar = ToolbarSecondaryBinding.bind(toolbar);

      // The cast requires a LinearLayout root and is reached only after both lookups succeeded.
      return new FragmentCityListBinding((LinearLayout) rootView, citiesList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
