/*
 * Binds the offer list layout, whose root is a FrameLayout, to four typed child views: a text
 * view, a progress bar, a nested frame layout and a recycler view. inflate creates the layout and
 * hands its root to bind. bind looks each child up by id in a fixed order and either returns a
 * holder with all four or throws, naming the first one missing.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentOfferListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListTv;

  @NonNull
  public final ProgressBar loaderProgress;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RecyclerView offersListId;

  private FragmentOfferListBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView emptyListTv, @NonNull final ProgressBar loaderProgress,
      @NonNull final FrameLayout loadingLayout, @NonNull final RecyclerView offersListId) {
    this.rootView = rootView;
    this.emptyListTv = emptyListTv;
    this.loaderProgress = loaderProgress;
    this.loadingLayout = loadingLayout;
    this.offersListId = offersListId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull final LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens below only when the flag is
    // true, which then requires parent to be non-null.
    final View root = inflater.inflate(R.layout.fragment_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferListBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out of the block with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.empty_list_tv;
      final TextView emptyListTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTv == null) {
        break missingId;
      }

      id = R.id.loader_progress;
      final ProgressBar loaderProgress = ViewBindings.findChildViewById(rootView, id);
      if (loaderProgress == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      final FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.offers_list_id;
      final RecyclerView offersListId = ViewBindings.findChildViewById(rootView, id);
      if (offersListId == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException only after all four children were found.
      return new FragmentOfferListBinding((FrameLayout) rootView, emptyListTv, loaderProgress,
          loadingLayout, offersListId);
    }
    // id still holds the id of the lookup that failed. If emptyListTv and loaderProgress are found
    // but loadingLayout is not, the message names the loading_layout resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
