/*
 * Gives typed access to the three text views of the balloon layout, a CardView carrying an address
 * and two working-time fields. Both inflate overloads create the view tree and pass its root to
 * bind, which checks address, workTimeFrom and workTimeTo in that order and stops at the first one
 * missing.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class BalloonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView workTimeFrom;

  @NonNull
  public final TextView workTimeTo;

  private BalloonBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull TextView workTimeFrom, @NonNull TextView workTimeTo) {
    this.rootView = rootView;
    this.address = address;
    this.workTimeFrom = workTimeFrom;
    this.workTimeTo = workTimeTo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against a
    // parent and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If workTimeFrom is absent, the break leaves id equal to R.id.workTimeFrom and the exception
    // reports that name, even when workTimeTo is also absent.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.workTimeFrom;
      TextView workTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (workTimeFrom == null) {
        break missingId;
      }

      id = R.id.workTimeTo;
      TextView workTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (workTimeTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new BalloonBinding((CardView) rootView, address, workTimeFrom, workTimeTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
