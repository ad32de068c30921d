/*
 * Holds typed references into the online-payment layout: a LinearLayout root holding a web view,
 * an image, a progress bar and a LinearLayout named circularProgressBar. inflate builds
 * R.layout.fragment_payment_online and passes the result to bind. bind finds the four children by
 * id and builds the binding only when every one is present; otherwise it throws with the resource
 * name of the missing one.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentPaymentOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circularProgressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FragmentPaymentOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circularProgressBar, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached so that addView below decides attachment.
    // Passing attachToParent = true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOnlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each records its id first. The first null breaks to the throw
    // below with that id, so the error names one view even if several are absent.
    missingId: {
      id = R.id.circularProgressBar;
      LinearLayout circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if bind is handed a view
      // of another type, even after all four lookups succeeded.
      return new FragmentPaymentOnlineBinding((LinearLayout) rootView, circularProgressBar,
          imageView, progressBar, webView);
    }
    // Resolves the integer id left by the failed step into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
