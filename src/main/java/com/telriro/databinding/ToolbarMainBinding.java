/*
 * Binds the main toolbar: three material buttons, a debug image button, a title text with its
 * container and logo, a constraint barrier, the cart button container and a cart-count badge.
 * Unlike the other bindings, its layout is inflated straight into a caller's parent, and that
 * parent becomes the root. getRoot therefore returns the container the views were added to. bind
 * walks the nine ids in a fixed order and stops at the first one absent. The badge is handed on to
 * ViewBadgeBinding.bind, so its own inner view must also be present.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telriro.R;

public final class ToolbarMainBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent or view the caller supplied, not a node
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton cart;

  @NonNull
  public final FrameLayout cartBtnContainer;

  /**
   * Holds a nested binding, not a View; the badge view itself is reached through its getRoot.
   */
  @NonNull
  public final ViewBadgeBinding cartCountContainer;

  @NonNull
  public final ImageButton debugButton;

  @NonNull
  public final MaterialButton leftToolbarBtn;

  @NonNull
  public final MaterialButton rightToolbarBtn;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout toolbarTitleContainer;

  @NonNull
  public final ImageView toolbarTitleLogo;

  private ToolbarMainBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton cart, @NonNull FrameLayout cartBtnContainer,
      @NonNull ViewBadgeBinding cartCountContainer, @NonNull ImageButton debugButton,
      @NonNull MaterialButton leftToolbarBtn, @NonNull MaterialButton rightToolbarBtn,
      @NonNull TextView toolbarTitle, @NonNull FrameLayout toolbarTitleContainer,
      @NonNull ImageView toolbarTitleLogo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cart = cart;
    this.cartBtnContainer = cartBtnContainer;
    this.cartCountContainer = cartCountContainer;
    this.debugButton = debugButton;
    this.leftToolbarBtn = leftToolbarBtn;
    this.rightToolbarBtn = rightToolbarBtn;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleContainer = toolbarTitleContainer;
    this.toolbarTitleLogo = toolbarTitleLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at runtime, so this fails early with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. The lookups below therefore
    // search parent, and the parent is what bind receives.
    inflater.inflate(R.layout.toolbar_main, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cart;
      MaterialButton cart = ViewBindings.findChildViewById(rootView, id);
      if (cart == null) {
        break missingId;
      }

      id = R.id.cart_btn_container;
      FrameLayout cartBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartBtnContainer == null) {
        break missingId;
      }

      id = R.id.cart_count_container;
      // Looked up as a plain View because its type is checked by the nested bind below. That bind
      // casts it to MaterialCardView and throws if it is anything else or lacks its cart count
      // text.
      View cartCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartCountContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a malformed badge raises its own error even if a
      // later id such as debug_button is also missing.
      ViewBadgeBinding binding_cartCountContainer = ViewBadgeBinding.bind(cartCountContainer);

      id = R.id.debug_button;
      ImageButton debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.left_toolbar_btn;
      MaterialButton leftToolbarBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftToolbarBtn == null) {
        break missingId;
      }

      id = R.id.right_toolbar_btn;
      MaterialButton rightToolbarBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightToolbarBtn == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_container;
      FrameLayout toolbarTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitleLogo;
      ImageView toolbarTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleLogo == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root here, unlike the other
      // bindings.
      return new ToolbarMainBinding(rootView, barrier, cart, cartBtnContainer,
          binding_cartCountContainer, debugButton, leftToolbarBtn, rightToolbarBtn, toolbarTitle,
          toolbarTitleContainer, toolbarTitleLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
