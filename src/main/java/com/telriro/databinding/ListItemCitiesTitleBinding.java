/*
 * Wraps a city title item layout with a single TextView found under R.id.cityName. inflate builds
 * the layout and passes its root to bind. bind returns a binding holding the text view, or throws
 * a NullPointerException naming the id when it is missing.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class ListItemCitiesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  /**
   * Private; bind is the only caller and passes a text view already checked for null.
   */
  private ListItemCitiesTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCitiesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false every time; a true attachToParent is handled by addView
   * and needs a non-null parent.
   */
  @NonNull
  public static ListItemCitiesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cities_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCitiesTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // R.id.cityName is also used by the other city item binding. The lookup searches only under
      // this rootView, so each layout's view is found independently.
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ListItemCitiesTitleBinding((LinearLayout) rootView, cityName);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
