/*
 * Binds fragment_menu_drawer, a NestedScrollView root, to fifteen required child views. These are
 * LinearLayout containers named for city, chat, phone and social links, TextView labels, divider
 * Views, a ConstraintLayout content area, an AppCompatTextView, and the ConstraintLayout helpers
 * Flow and Guideline. inflate gets the root without attaching it, attaches it by hand when asked,
 * and calls bind. bind checks the ids one after another in field order and builds the holder only
 * when all fifteen are found. The fields are public, final and set once in the private
 * constructor.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentMenuDrawerBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's top view must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout changeCity;

  @NonNull
  public final LinearLayout chatContainer;

  @NonNull
  public final View chatDivider;

  @NonNull
  public final TextView chatLbl;

  @NonNull
  public final TextView cityLbl;

  @NonNull
  public final ConstraintLayout contentDrawer;

  @NonNull
  public final AppCompatTextView delivery;

  @NonNull
  public final View deliveryDiv;

  /**
   * Flow and Guideline are View subclasses, so they are found by id like any other child even
   * though they arrange other views instead of showing content.
   */
  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final View openDbDiv;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final View phoneDiv;

  @NonNull
  public final TextView phoneLbl;

  @NonNull
  public final LinearLayout socialLinks;

  private FragmentMenuDrawerBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout changeCity, @NonNull LinearLayout chatContainer,
      @NonNull View chatDivider, @NonNull TextView chatLbl, @NonNull TextView cityLbl,
      @NonNull ConstraintLayout contentDrawer, @NonNull AppCompatTextView delivery,
      @NonNull View deliveryDiv, @NonNull Flow flowLayout, @NonNull Guideline guide,
      @NonNull View openDbDiv, @NonNull LinearLayout phoneContainer, @NonNull View phoneDiv,
      @NonNull TextView phoneLbl, @NonNull LinearLayout socialLinks) {
    this.rootView = rootView;
    this.changeCity = changeCity;
    this.chatContainer = chatContainer;
    this.chatDivider = chatDivider;
    this.chatLbl = chatLbl;
    this.cityLbl = cityLbl;
    this.contentDrawer = contentDrawer;
    this.delivery = delivery;
    this.deliveryDiv = deliveryDiv;
    this.flowLayout = flowLayout;
    this.guide = guide;
    this.openDbDiv = openDbDiv;
    this.phoneContainer = phoneContainer;
    this.phoneDiv = phoneDiv;
    this.phoneLbl = phoneLbl;
    this.socialLinks = socialLinks;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps only the layout params the inflater can build on its own,
    // and the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the NestedScrollView itself. With true, the
    // parent would be returned and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_menu_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each of the fifteen checks, so after any break it holds exactly
      // the id that failed. If changeCity and socialLinks are both missing, only changeCity is
      // reported.
      id = R.id.changeCity;
      LinearLayout changeCity = ViewBindings.findChildViewById(rootView, id);
      if (changeCity == null) {
        break missingId;
      }

      id = R.id.chatContainer;
      LinearLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.chatDivider;
      View chatDivider = ViewBindings.findChildViewById(rootView, id);
      if (chatDivider == null) {
        break missingId;
      }

      id = R.id.chatLbl;
      TextView chatLbl = ViewBindings.findChildViewById(rootView, id);
      if (chatLbl == null) {
        break missingId;
      }

      id = R.id.cityLbl;
      TextView cityLbl = ViewBindings.findChildViewById(rootView, id);
      if (cityLbl == null) {
        break missingId;
      }

      id = R.id.contentDrawer;
      ConstraintLayout contentDrawer = ViewBindings.findChildViewById(rootView, id);
      if (contentDrawer == null) {
        break missingId;
      }

      id = R.id.delivery;
      // The resource name delivery also appears in fragment_maps_flow as a TextView. Here the view
      // must be an AppCompatTextView, otherwise the assignment throws ClassCastException.
      AppCompatTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_div;
      View deliveryDiv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDiv == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.guide;
      // A missing Guideline stops binding just as a missing visible view would, even though it
      // draws nothing.
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.open_db_div;
      View openDbDiv = ViewBindings.findChildViewById(rootView, id);
      if (openDbDiv == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_div;
      View phoneDiv = ViewBindings.findChildViewById(rootView, id);
      if (phoneDiv == null) {
        break missingId;
      }

      id = R.id.phoneLbl;
      TextView phoneLbl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLbl == null) {
        break missingId;
      }

      id = R.id.socialLinks;
      LinearLayout socialLinks = ViewBindings.findChildViewById(rootView, id);
      if (socialLinks == null) {
        break missingId;
      }

      // Reached only when none of the fifteen lookups broke out. Argument order must match the
      // constructor's parameter order, because several arguments share the type View or
      // LinearLayout and a swap would still compile.
      return new FragmentMenuDrawerBinding((NestedScrollView) rootView, changeCity, chatContainer,
          chatDivider, chatLbl, cityLbl, contentDrawer, delivery, deliveryDiv, flowLayout, guide,
          openDbDiv, phoneContainer, phoneDiv, phoneLbl, socialLinks);
    }
    // Resolves the failed id to its full resource name, for example com.telriro:id/phone_div, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
