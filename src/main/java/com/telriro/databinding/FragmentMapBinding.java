/*
 * Holds the eight required views of the fragment_map layout under a FrameLayout root. These are a
 * search field, two location buttons, a stores-list button, address and coordinate text views, a
 * center marker, and a FrameLayout with id some_definitely_unique_map_id. inflate builds the root
 * without attaching it and hands it to bind, which fetches each child in a fixed order. The first
 * missing id stops the search and becomes the text of a NullPointerException. Otherwise a holder
 * is returned whose public fields point at the found views and never change.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.telriro.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText addressSearch;

  @NonNull
  public final CardView buttonChooseLocation;

  @NonNull
  public final ImageView buttonMyLocation;

  @NonNull
  public final ImageView buttonStoresList;

  @NonNull
  public final MaterialTextView coordinatesDebugText;

  @NonNull
  public final MaterialTextView currentAddress;

  @NonNull
  public final ImageView markerMapCenter;

  /**
   * Exposed only as a FrameLayout container; this binding finds it but adds nothing to it.
   */
  @NonNull
  public final FrameLayout someDefinitelyUniqueMapId;

  private FragmentMapBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText addressSearch, @NonNull CardView buttonChooseLocation,
      @NonNull ImageView buttonMyLocation, @NonNull ImageView buttonStoresList,
      @NonNull MaterialTextView coordinatesDebugText, @NonNull MaterialTextView currentAddress,
      @NonNull ImageView markerMapCenter, @NonNull FrameLayout someDefinitelyUniqueMapId) {
    this.rootView = rootView;
    this.addressSearch = addressSearch;
    this.buttonChooseLocation = buttonChooseLocation;
    this.buttonMyLocation = buttonMyLocation;
    this.buttonStoresList = buttonStoresList;
    this.coordinatesDebugText = coordinatesDebugText;
    this.currentAddress = currentAddress;
    this.markerMapCenter = markerMapCenter;
    this.someDefinitelyUniqueMapId = someDefinitelyUniqueMapId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // caller decides where the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the layout root and not the parent flows into bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. With both addressSearch and markerMapCenter missing, only
      // addressSearch is reported.
      id = R.id.addressSearch;
      TextInputEditText addressSearch = ViewBindings.findChildViewById(rootView, id);
      if (addressSearch == null) {
        break missingId;
      }

      id = R.id.buttonChooseLocation;
      CardView buttonChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseLocation == null) {
        break missingId;
      }

      id = R.id.buttonMyLocation;
      ImageView buttonMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyLocation == null) {
        break missingId;
      }

      id = R.id.buttonStoresList;
      ImageView buttonStoresList = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoresList == null) {
        break missingId;
      }

      id = R.id.coordinates_debug_text;
      MaterialTextView coordinatesDebugText = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesDebugText == null) {
        break missingId;
      }

      id = R.id.currentAddress;
      MaterialTextView currentAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress == null) {
        break missingId;
      }

      id = R.id.markerMapCenter;
      ImageView markerMapCenter = ViewBindings.findChildViewById(rootView, id);
      if (markerMapCenter == null) {
        break missingId;
      }

      id = R.id.some_definitely_unique_map_id;
      FrameLayout someDefinitelyUniqueMapId = ViewBindings.findChildViewById(rootView, id);
      if (someDefinitelyUniqueMapId == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which matches the non-null fields. The root cast
      // requires a FrameLayout top view.
      return new FragmentMapBinding((FrameLayout) rootView, addressSearch, buttonChooseLocation,
          buttonMyLocation, buttonStoresList, coordinatesDebugText, currentAddress, markerMapCenter,
          someDefinitelyUniqueMapId);
    }
    // For a missing markerMapCenter this yields com.telriro:id/markerMapCenter. The message then
    // reads Missing required view with ID: com.telriro:id/markerMapCenter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
