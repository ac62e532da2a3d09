/*
 * Holds typed references to the nine views of the startapp_native_staggered layout. Like the AdMob
 * layouts, it is attached to a parent the caller supplies, and that parent then serves as the
 * root. inflate attaches the views and binds the parent. bind looks up each id in a fixed order
 * and throws naming the first absent one, so any binding it returns has every field set.
 */
package share.iklan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import share.iklan.R;

public final class StartappNativeStaggeredBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate, this is the caller's parent, not a view the layout
   * created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * Typed as FrameLayout here, whereas the field with the same name in the AdMob binding is a
   * NativeAdView.
   */
  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * A TextView rather than a RatingBar widget, so anything placed in this field is shown as text.
   */
  @NonNull
  public final TextView ratingBar;

  private StartappNativeStaggeredBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull TextView body, @NonNull ConstraintLayout content, @NonNull AppCompatButton cta,
      @NonNull ImageView icon, @NonNull ConstraintLayout middle, @NonNull FrameLayout nativeAdView,
      @NonNull TextView ratingBar) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.body = body;
    this.content = content;
    this.cta = cta;
    this.icon = icon;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StartappNativeStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked in code because the lookups only work on a real parent that the views have been
    // attached to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, and bind then searches parent for
    // the views.
    inflater.inflate(R.layout.startapp_native_staggered, parent);
    return bind(parent);
  }

  @NonNull
  public static StartappNativeStaggeredBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set, so the error path after the block knows
    // which view was absent. If content is present but cta is not, the message names cta.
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

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      TextView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new StartappNativeStaggeredBinding(rootView, adNotificationView, background, body,
          content, cta, icon, middle, nativeAdView, ratingBar);
    }
    // Converts the missing numeric id into its package-qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
