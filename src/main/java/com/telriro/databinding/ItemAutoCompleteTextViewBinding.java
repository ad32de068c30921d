/*
 * Wraps an item layout whose only required child is the TextView tvSuggAddress. inflate creates
 * the layout and passes its root to bind. bind finds the text view by id and returns a binding
 * holding it, or throws a NullPointerException that names the missing id.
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

public final class ItemAutoCompleteTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSuggAddress;

  /**
   * Private; bind is the only caller and passes a non-null text view.
   */
  private ItemAutoCompleteTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSuggAddress) {
    this.rootView = rootView;
    this.tvSuggAddress = tvSuggAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to produce layout parameters.
   */
  @NonNull
  public static ItemAutoCompleteTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent lets the inflater build layout parameters for the root without attaching
   * it. addView then attaches only when asked, and requires a non-null parent in that case.
   */
  @NonNull
  public static ItemAutoCompleteTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_complete_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoCompleteTextViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // With one lookup, the block either returns the binding or falls through to the error below.
    missingId: {
      id = R.id.tvSuggAddress;
      TextView tvSuggAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggAddress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemAutoCompleteTextViewBinding((LinearLayout) rootView, tvSuggAddress);
    }
    // The id left by the break becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
