/*
 * Holds references to three child views of the item_native_staggered layout: an AdmobNativeView, a
 * plain RelativeLayout and a StartAppNativeView, all under a FrameLayout root. inflate builds the
 * tree detached, adds it to parent only on request, and binds the new root. bind requires all
 * three ids and throws naming the first one that is missing.
 */
package share.iklan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import share.iklan.R;
import share.iklan.view.AdmobNativeView;
import share.iklan.view.StartAppNativeView;

public final class ItemNativeStaggeredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdmobNativeView admobNative;

  /**
   * Declared as a plain RelativeLayout, unlike the two custom view types beside it.
   */
  @NonNull
  public final RelativeLayout applovinNative;

  @NonNull
  public final StartAppNativeView startappNative;

  private ItemNativeStaggeredBinding(@NonNull FrameLayout rootView,
      @NonNull AdmobNativeView admobNative, @NonNull RelativeLayout applovinNative,
      @NonNull StartAppNativeView startappNative) {
    this.rootView = rootView;
    this.admobNative = admobNative;
    this.applovinNative = applovinNative;
    this.startappNative = startappNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which is then bound.
    View root = inflater.inflate(R.layout.item_native_staggered, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeStaggeredBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order admob_native, applovin_native, startapp_native, so the first of these
    // that is absent is the one reported.
    missingId: {
      id = R.id.admob_native;
      AdmobNativeView admobNative = ViewBindings.findChildViewById(rootView, id);
      if (admobNative == null) {
        break missingId;
      }

      id = R.id.applovin_native;
      RelativeLayout applovinNative = ViewBindings.findChildViewById(rootView, id);
      if (applovinNative == null) {
        break missingId;
      }

      id = R.id.startapp_native;
      StartAppNativeView startappNative = ViewBindings.findChildViewById(rootView, id);
      if (startappNative == null) {
        break missingId;
      }

      // Throws if the root is not a FrameLayout, even when all three lookups succeeded.
      return new ItemNativeStaggeredBinding((FrameLayout) rootView, admobNative, applovinNative,
          startappNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
