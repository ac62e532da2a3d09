/*
 * Holds the views of bottom_sheet_main, an ImageView and eight TextViews under a LinearLayout
 * root, as typed fields. inflate creates the tree and passes it to bind, which looks up all nine
 * ids in order. bind returns a binding only when every id is found; the first missing id ends
 * binding with an exception naming it. getRoot gives the LinearLayout that holds them.
 */
package eltelin.lunak.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sikabustudio.bts_suga_wallpaper.R;

/**
 * Binding for bottom_sheet_main: the app icon, a version label and the menu rows, in a
 * LinearLayout.
 */
public final class BottomSheetMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAppDetail;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDownloadMultiple;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvMoreApp;

  @NonNull
  public final TextView tvPrivacyAndPolicy;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvShare;

  /**
   * Private: instances come only from bind, after all nine views are found, so each public field
   * is non-null.
   */
  private BottomSheetMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull TextView tvAppDetail,
      @NonNull TextView tvDisclaimer,
      @NonNull TextView tvDownloadMultiple,
      @NonNull TextView tvFavorite,
      @NonNull TextView tvMoreApp,
      @NonNull TextView tvPrivacyAndPolicy,
      @NonNull TextView tvRating,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAppDetail = tvAppDetail;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDownloadMultiple = tvDownloadMultiple;
    this.tvFavorite = tvFavorite;
    this.tvMoreApp = tvMoreApp;
    this.tvPrivacyAndPolicy = tvPrivacyAndPolicy;
    this.tvRating = tvRating;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than parent. When
    // attachToParent is true, the root is then added with addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv_image, tv_app_detail, tv_disclaimer, tv_download_multiple,
      // tv_favorite, tv_more_app, tv_privacy_and_policy, tv_rating, tv_share. id is updated before
      // each one, so a break leaves it on the first view not found.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_app_detail;
      TextView tvAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetail == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_download_multiple;
      TextView tvDownloadMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMultiple == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_more_app;
      TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApp == null) {
        break missingId;
      }

      id = R.id.tv_privacy_and_policy;
      TextView tvPrivacyAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAndPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomSheetMainBinding((LinearLayout) rootView, ivImage, tvAppDetail, tvDisclaimer, tvDownloadMultiple, tvFavorite, tvMoreApp, tvPrivacyAndPolicy, tvRating, tvShare);
    }
    // For example, with only tv_share missing, every earlier lookup passes, id is R.id.tv_share
    // and the message ends in id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
