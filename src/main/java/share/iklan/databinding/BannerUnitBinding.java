/*
 * Holds typed references to the banner_unit layout's RelativeLayout and a Banner view from the
 * imported startapp SDK, both under a FrameLayout root. inflate builds the tree detached, adds it
 * to parent only when asked, and hands it to bind. bind fails on whichever of the two ids it
 * cannot find first.
 */
package share.iklan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.startapp.sdk.ads.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import share.iklan.R;

public final class BannerUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout relativeBanner;

  @NonNull
  public final Banner startappBanner;

  private BannerUnitBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout relativeBanner,
      @NonNull Banner startappBanner) {
    this.rootView = rootView;
    this.relativeBanner = relativeBanner;
    this.startappBanner = startappBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree that the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root rather than parent.
    View root = inflater.inflate(R.layout.banner_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerUnitBinding bind(@NonNull View rootView) {
    int id;
    // relative_banner is checked first, so if both views are absent the error names
    // relative_banner.
    missingId: {
      id = R.id.relative_banner;
      RelativeLayout relativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (relativeBanner == null) {
        break missingId;
      }

      id = R.id.startapp_banner;
      Banner startappBanner = ViewBindings.findChildViewById(rootView, id);
      if (startappBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new BannerUnitBinding((FrameLayout) rootView, relativeBanner, startappBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
