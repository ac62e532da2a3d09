/*
 * Holds typed references to the five views of the admob_native_staggered_media_only layout; unlike
 * the fuller AdMob binding, it keeps no body, icon, rating or headline fields. inflate attaches
 * the layout to the caller's parent and binds that parent, so the parent is the root. bind checks
 * each id in order and throws on the first one it cannot find.
 */
package share.iklan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import share.iklan.R;

public final class AdmobNativeStaggeredMediaOnlyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  private AdmobNativeStaggeredMediaOnlyBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatButton cta, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.cta = cta;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeStaggeredMediaOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked in code because the views are only found by searching the parent after they have
    // been attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views directly to parent; bind then searches parent for them.
    inflater.inflate(R.layout.admob_native_staggered_media_only, parent);
    return bind(parent);
  }

  @NonNull
  public static AdmobNativeStaggeredMediaOnlyBinding bind(@NonNull View rootView) {
    int id;
    // If cta is the first id not found, the break leaves id equal to R.id.cta, and the message
    // below names that id.
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new AdmobNativeStaggeredMediaOnlyBinding(rootView, adNotificationView, background, cta,
          mediaView, nativeAdView);
    }
    // Converts the absent id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
