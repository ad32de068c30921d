/*
 * Wraps a city list item layout holding a TextView and an ImageView. bind checks cityName first,
 * then indicator, and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class ListItemCitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView indicator;

  /**
   * Private; bind is the only caller and passes both views only after checking each for null.
   */
  private ListItemCitiesBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName,
      @NonNull ImageView indicator) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; attaching is a separate addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ListItemCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCitiesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The block's breaks skip straight to the error code, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // If both views are absent, the message names cityName, because its break happens before
      // indicator is looked up.
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ListItemCitiesBinding((LinearLayout) rootView, cityName, indicator);
    }
    // The numeric id is converted to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
