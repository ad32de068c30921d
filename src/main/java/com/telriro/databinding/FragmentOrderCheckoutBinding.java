/*
 * Connects the views of the fragment_order_checkout layout to typed fields, so callers reach each
 * checkout widget without doing their own lookups. The inflate overloads create the view tree from
 * that layout and pass it to bind. Bind looks up each required child by resource id in a fixed
 * order, wraps the date_time_btns child in its own ButtonDateTimeBinding, and hands everything to
 * the private constructor. If any id is absent, bind stops at that id and throws with its resource
 * name, so a binding never exists with a null field.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telriro.R;
import com.telriro.ui.views.CounterButton;

/**
 * Holds final references to every view that bind resolves. The fields are public so callers reach
 * them directly, while the root stays private and is exposed only through getRoot.
 */
public final class FragmentOrderCheckoutBinding implements ViewBinding {
  /**
   * Outermost view of the layout. Bind casts the passed view to FrameLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText apartment;

  @NonNull
  public final TextInputLayout apartmentTIL;

  @NonNull
  public final MaterialRadioButton asap;

  @NonNull
  public final FrameLayout blockingProgressBar;

  @NonNull
  public final MaterialRadioButton cardCourier;

  @NonNull
  public final MaterialRadioButton cardOnline;

  @NonNull
  public final MaterialRadioButton cashCourier;

  @NonNull
  public final TextInputEditText changeFrom;

  @NonNull
  public final ConstraintLayout changeFromContainer;

  @NonNull
  public final TextView changeFromLabel;

  @NonNull
  public final TextInputLayout changeFromTIL;

  @NonNull
  public final ImageView chooseAddressOnMap;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextInputLayout commentTil;

  @NonNull
  public final ConstraintLayout cutleryContainer;

  @NonNull
  public final TextView cutleryLabel;

  /**
   * Not a view but a nested binding, built by ButtonDateTimeBinding.bind over the child with id
   * date_time_btns. Its own fields give access to the views inside that child.
   */
  @NonNull
  public final ButtonDateTimeBinding dateTimeBtns;

  @NonNull
  public final ConstraintLayout deliveryAddressContainer;

  @NonNull
  public final LinearLayout deliveryCostContainer;

  @NonNull
  public final TextView deliveryCostView;

  @NonNull
  public final LinearLayout deliveryTimeContainer;

  @NonNull
  public final TextInputEditText entrance;

  @NonNull
  public final TextInputLayout entranceTil;

  @NonNull
  public final TextInputLayout firstLineAddressTil;

  @NonNull
  public final MaterialAutoCompleteTextView firstLineAddressTv;

  @NonNull
  public final TextInputEditText floorEditText;

  @NonNull
  public final TextInputLayout floorTil;

  @NonNull
  public final MaterialRadioButton googlePay;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameTIL;

  @NonNull
  public final LinearLayout paymentTypeContainer;

  @NonNull
  public final RadioGroup paymentTypeSelector;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneTIL;

  @NonNull
  public final MaterialButton placeOrder;

  /**
   * Typed as CounterButton, so the view with id plus_minus_container must be that class or a
   * subclass. Otherwise the assignment from the generic lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CounterButton plusMinusContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText selfCateringInput;

  @NonNull
  public final ImageView selfCateringShowMapBtn;

  @NonNull
  public final MaterialRadioButton specificTime;

  @NonNull
  public final LinearLayout takeAwayAddressContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout totalCostContainer;

  @NonNull
  public final TextView totalCostView;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null. The parameter order must match the argument order in bind's return statement.
   */
  private FragmentOrderCheckoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText apartment, @NonNull TextInputLayout apartmentTIL,
      @NonNull MaterialRadioButton asap, @NonNull FrameLayout blockingProgressBar,
      @NonNull MaterialRadioButton cardCourier, @NonNull MaterialRadioButton cardOnline,
      @NonNull MaterialRadioButton cashCourier, @NonNull TextInputEditText changeFrom,
      @NonNull ConstraintLayout changeFromContainer, @NonNull TextView changeFromLabel,
      @NonNull TextInputLayout changeFromTIL, @NonNull ImageView chooseAddressOnMap,
      @NonNull TextInputEditText comment, @NonNull TextInputLayout commentTil,
      @NonNull ConstraintLayout cutleryContainer, @NonNull TextView cutleryLabel,
      @NonNull ButtonDateTimeBinding dateTimeBtns,
      @NonNull ConstraintLayout deliveryAddressContainer,
      @NonNull LinearLayout deliveryCostContainer, @NonNull TextView deliveryCostView,
      @NonNull LinearLayout deliveryTimeContainer, @NonNull TextInputEditText entrance,
      @NonNull TextInputLayout entranceTil, @NonNull TextInputLayout firstLineAddressTil,
      @NonNull MaterialAutoCompleteTextView firstLineAddressTv,
      @NonNull TextInputEditText floorEditText, @NonNull TextInputLayout floorTil,
      @NonNull MaterialRadioButton googlePay, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameTIL, @NonNull LinearLayout paymentTypeContainer,
      @NonNull RadioGroup paymentTypeSelector, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneTIL, @NonNull MaterialButton placeOrder,
      @NonNull CounterButton plusMinusContainer, @NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText selfCateringInput, @NonNull ImageView selfCateringShowMapBtn,
      @NonNull MaterialRadioButton specificTime, @NonNull LinearLayout takeAwayAddressContainer,
      @NonNull TextView time, @NonNull LinearLayout totalCostContainer,
      @NonNull TextView totalCostView) {
    // Each argument is stored as the reference given and is not checked again here, since bind has
    // already rejected nulls.
    this.rootView = rootView;
    this.apartment = apartment;
    this.apartmentTIL = apartmentTIL;
    this.asap = asap;
    this.blockingProgressBar = blockingProgressBar;
    this.cardCourier = cardCourier;
    this.cardOnline = cardOnline;
    this.cashCourier = cashCourier;
    this.changeFrom = changeFrom;
    this.changeFromContainer = changeFromContainer;
    this.changeFromLabel = changeFromLabel;
    this.changeFromTIL = changeFromTIL;
    this.chooseAddressOnMap = chooseAddressOnMap;
    this.comment = comment;
    this.commentTil = commentTil;
    this.cutleryContainer = cutleryContainer;
    this.cutleryLabel = cutleryLabel;
    this.dateTimeBtns = dateTimeBtns;
    this.deliveryAddressContainer = deliveryAddressContainer;
    this.deliveryCostContainer = deliveryCostContainer;
    this.deliveryCostView = deliveryCostView;
    this.deliveryTimeContainer = deliveryTimeContainer;
    this.entrance = entrance;
    this.entranceTil = entranceTil;
    this.firstLineAddressTil = firstLineAddressTil;
    this.firstLineAddressTv = firstLineAddressTv;
    this.floorEditText = floorEditText;
    this.floorTil = floorTil;
    this.googlePay = googlePay;
    this.nameInput = nameInput;
    this.nameTIL = nameTIL;
    this.paymentTypeContainer = paymentTypeContainer;
    this.paymentTypeSelector = paymentTypeSelector;
    this.phoneInput = phoneInput;
    this.phoneTIL = phoneTIL;
    this.placeOrder = placeOrder;
    this.plusMinusContainer = plusMinusContainer;
    this.scrollView = scrollView;
    this.selfCateringInput = selfCateringInput;
    this.selfCateringShowMapBtn = selfCateringShowMapBtn;
    this.specificTime = specificTime;
    this.takeAwayAddressContainer = takeAwayAddressContainer;
    this.time = time;
    this.totalCostContainer = totalCostContainer;
    this.totalCostView = totalCostView;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower FrameLayout type, returning the same view that
   * bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null root, LayoutInflater does not apply the
   * layout parameters declared on the top element until a caller adds the view somewhere.
   */
  @NonNull
  public static FragmentOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent is dereferenced to add
   * the view, so passing true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps LayoutInflater from attaching the view itself, so the call returns
    // the inflated root rather than the parent. With a non-null parent, layout parameters for the
    // root are still generated from the XML.
    View root = inflater.inflate(R.layout.fragment_order_checkout, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's own top view, which
    // bind needs to cast to FrameLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView and builds the binding.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself. A root
   * that is not a ViewGroup yields null for the first id, so bind then throws naming apartment.
   */
  @NonNull
  public static FragmentOrderCheckoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, the error path still knows which id was missing.
    int id;
    // Labeled block used as a single exit. Any null lookup breaks out to the throwing code, while
    // the success path returns from inside the block, so control reaches the lines after it only
    // on failure.
    missingId: {
      // The order of lookups decides which id is reported. If apartment and time were both absent,
      // the error names apartment, the first one tried.
      id = R.id.apartment;
      TextInputEditText apartment = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. No further ids are checked after the
      // first miss.
      if (apartment == null) {
        break missingId;
      }

      id = R.id.apartmentTIL;
      TextInputLayout apartmentTIL = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTIL == null) {
        break missingId;
      }

      id = R.id.asap;
      MaterialRadioButton asap = ViewBindings.findChildViewById(rootView, id);
      if (asap == null) {
        break missingId;
      }

      id = R.id.blocking_progress_bar;
      FrameLayout blockingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgressBar == null) {
        break missingId;
      }

      id = R.id.cardCourier;
      MaterialRadioButton cardCourier = ViewBindings.findChildViewById(rootView, id);
      if (cardCourier == null) {
        break missingId;
      }

      id = R.id.cardOnline;
      MaterialRadioButton cardOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardOnline == null) {
        break missingId;
      }

      id = R.id.cashCourier;
      MaterialRadioButton cashCourier = ViewBindings.findChildViewById(rootView, id);
      if (cashCourier == null) {
        break missingId;
      }

      id = R.id.changeFrom;
      TextInputEditText changeFrom = ViewBindings.findChildViewById(rootView, id);
      if (changeFrom == null) {
        break missingId;
      }

      id = R.id.changeFromContainer;
      ConstraintLayout changeFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeFromContainer == null) {
        break missingId;
      }

      id = R.id.change_from_label;
      TextView changeFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeFromLabel == null) {
        break missingId;
      }

      id = R.id.changeFromTIL;
      TextInputLayout changeFromTIL = ViewBindings.findChildViewById(rootView, id);
      if (changeFromTIL == null) {
        break missingId;
      }

      id = R.id.chooseAddressOnMap;
      ImageView chooseAddressOnMap = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddressOnMap == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_til;
      TextInputLayout commentTil = ViewBindings.findChildViewById(rootView, id);
      if (commentTil == null) {
        break missingId;
      }

      id = R.id.cutlery_container;
      ConstraintLayout cutleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutleryContainer == null) {
        break missingId;
      }

      id = R.id.cutlery_label;
      TextView cutleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (cutleryLabel == null) {
        break missingId;
      }

      id = R.id.date_time_btns;
      // Fetched as a plain View because it is the root of a nested layout whose concrete type is
      // left to ButtonDateTimeBinding.bind.
      View dateTimeBtns = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeBtns == null) {
        break missingId;
      }
      // The nested layout is bound inside this block. If that bind throws for one of its own
      // missing ids, the exception propagates from here and none of the remaining ids in this
      // layout are checked.
      ButtonDateTimeBinding binddateTimeBtns = ButtonDateTimeBinding.bind(dateTimeBtns);

      id = R.id.delivery_address_container;
      ConstraintLayout deliveryAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressContainer == null) {
        break missingId;
      }

      id = R.id.deliveryCostContainer;
      LinearLayout deliveryCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostContainer == null) {
        break missingId;
      }

      id = R.id.deliveryCostView;
      TextView deliveryCostView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostView == null) {
        break missingId;
      }

      id = R.id.delivery_time_container;
      LinearLayout deliveryTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeContainer == null) {
        break missingId;
      }

      id = R.id.entrance;
      TextInputEditText entrance = ViewBindings.findChildViewById(rootView, id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.entrance_til;
      TextInputLayout entranceTil = ViewBindings.findChildViewById(rootView, id);
      if (entranceTil == null) {
        break missingId;
      }

      id = R.id.first_line_address_til;
      TextInputLayout firstLineAddressTil = ViewBindings.findChildViewById(rootView, id);
      if (firstLineAddressTil == null) {
        break missingId;
      }

      id = R.id.first_line_address_tv;
      MaterialAutoCompleteTextView firstLineAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (firstLineAddressTv == null) {
        break missingId;
      }

      id = R.id.floor_edit_text;
      TextInputEditText floorEditText = ViewBindings.findChildViewById(rootView, id);
      if (floorEditText == null) {
        break missingId;
      }

      id = R.id.floor_til;
      TextInputLayout floorTil = ViewBindings.findChildViewById(rootView, id);
      if (floorTil == null) {
        break missingId;
      }

      id = R.id.googlePay;
      MaterialRadioButton googlePay = ViewBindings.findChildViewById(rootView, id);
      if (googlePay == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameTIL;
      TextInputLayout nameTIL = ViewBindings.findChildViewById(rootView, id);
      if (nameTIL == null) {
        break missingId;
      }

      id = R.id.paymentTypeContainer;
      LinearLayout paymentTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeContainer == null) {
        break missingId;
      }

      id = R.id.paymentTypeSelector;
      RadioGroup paymentTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeSelector == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneTIL;
      TextInputLayout phoneTIL = ViewBindings.findChildViewById(rootView, id);
      if (phoneTIL == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      MaterialButton placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.plus_minus_container;
      CounterButton plusMinusContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selfCateringInput;
      TextInputEditText selfCateringInput = ViewBindings.findChildViewById(rootView, id);
      if (selfCateringInput == null) {
        break missingId;
      }

      id = R.id.self_catering_show_map_btn;
      ImageView selfCateringShowMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfCateringShowMapBtn == null) {
        break missingId;
      }

      id = R.id.specificTime;
      MaterialRadioButton specificTime = ViewBindings.findChildViewById(rootView, id);
      if (specificTime == null) {
        break missingId;
      }

      id = R.id.take_away_address_container;
      LinearLayout takeAwayAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (takeAwayAddressContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total_cost_container;
      LinearLayout totalCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalCostContainer == null) {
        break missingId;
      }

      id = R.id.totalCostView;
      TextView totalCostView = ViewBindings.findChildViewById(rootView, id);
      if (totalCostView == null) {
        break missingId;
      }

      // Reached only when every check above has passed, so every constructor argument is non-null.
      // The cast assumes the layout's top element is a FrameLayout or a subclass, and throws
      // ClassCastException otherwise.
      return new FragmentOrderCheckoutBinding((FrameLayout) rootView, apartment, apartmentTIL, asap,
          blockingProgressBar, cardCourier, cardOnline, cashCourier, changeFrom,
          changeFromContainer, changeFromLabel, changeFromTIL, chooseAddressOnMap, comment,
          commentTil, cutleryContainer, cutleryLabel, binddateTimeBtns, deliveryAddressContainer,
          deliveryCostContainer, deliveryCostView, deliveryTimeContainer, entrance, entranceTil,
          firstLineAddressTil, firstLineAddressTv, floorEditText, floorTil, googlePay, nameInput,
          nameTIL, paymentTypeContainer, paymentTypeSelector, phoneInput, phoneTIL, placeOrder,
          plusMinusContainer, scrollView, selfCateringInput, selfCateringShowMapBtn, specificTime,
          takeAwayAddressContainer, time, totalCostContainer, totalCostView);
    }
    // Turns the numeric id kept in id into its resource name for the message, in the
    // package:type/entry form. For example, a missing time view is reported with a name ending in
    // id/time.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it. The
    // message carries the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
