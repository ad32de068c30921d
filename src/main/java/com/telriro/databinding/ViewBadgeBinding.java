/*
 * Binds the view_badge layout, a MaterialCardView with a cart count text inside. The main toolbar
 * binding also uses it to wrap its nested badge. bind checks the single cartCount id and then
 * treats the passed view itself as the card, which must therefore be a MaterialCardView.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telriro.R;

public final class ViewBadgeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cartCount;

  /**
   * Points to the same card as rootView, since bind passes the one cast view for both.
   */
  @NonNull
  public final MaterialCardView root;

  private ViewBadgeBinding(@NonNull MaterialCardView rootView, @NonNull TextView cartCount,
      @NonNull MaterialCardView root) {
    this.rootView = rootView;
    this.cartCount = cartCount;
    this.root = root;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The add is done by hand below, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The only required child; if it is absent the message names cartCount and no cast is tried.
      id = R.id.cartCount;
      TextView cartCount = ViewBindings.findChildViewById(rootView, id);
      if (cartCount == null) {
        break missingId;
      }

      // The view passed in must itself be a MaterialCardView, otherwise this cast throws
      // ClassCastException.
      MaterialCardView root = (MaterialCardView) rootView;

      return new ViewBadgeBinding((MaterialCardView) rootView, cartCount, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
