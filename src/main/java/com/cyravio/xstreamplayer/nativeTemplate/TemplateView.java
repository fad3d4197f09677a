/*
 * Hosts a native ad layout chosen by an XML attribute and fills it from a NativeAd. The
 * constructor inflates the layout into this frame, onFinishInflate looks up its child views into
 * the public fields, and setNativeAd copies the ad's assets into those views, registers them with
 * the NativeAdView and then hands the ad over. setNativeAd therefore depends on the fields bound
 * in onFinishInflate.
 */
package com.cyravio.xstreamplayer.nativeTemplate;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyravio.xstreamplayer.R;

import templatestyle.StyleOptions;

import java.util.Objects;

/**
 * {@link TemplateView} represents a view for native ads.
 */
public class TemplateView extends FrameLayout {

  public NativeAdView adView;
  public TextView headlineView;
  public TextView advertiserView;
  public RatingBar starRatingView;
  public TextView bodyView;
  public Button callToActionView;
  public ImageView iconView;
  public MediaView mediaView;
  public StyleOptions styles;

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The attributes come from the tag declaring this view; the finally block recycles the array
    // even if reading the id throws.
    TypedArray attributes =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);

    int xmlLayoutResourceId;
    try {
      // Without a gnt_template_type attribute the medium layout is used.
      xmlLayoutResourceId =
          attributes.getResourceId(
              R.styleable.TemplateView_gnt_template_type, R.layout.ad_medium_native_layout);
    } finally {
      attributes.recycle();
    }

    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Passing this as the root attaches the layout as a child of this frame, so the ids searched
    // in onFinishInflate are found among its descendants.
    inflater.inflate(xmlLayoutResourceId, this);

  }

  public void setNativeAd(NativeAd nativeAd) {

    String store = nativeAd.getStore();
    String advertiser = nativeAd.getAdvertiser();
    String headline = nativeAd.getHeadline();
    String body = nativeAd.getBody();
    String cta = nativeAd.getCallToAction();
    Double starRating = nativeAd.getStarRating();
    NativeAd.Image icon = nativeAd.getIcon();

    // These three are registered for every ad; the other asset views depend on the checks below.
    adView.setCallToActionView(callToActionView);
    adView.setHeadlineView(headlineView);
    adView.setMediaView(mediaView);
    advertiserView.setVisibility(View.GONE);

      String secondaryText = "";

      // The store is used only when there is no advertiser. A set store with an empty advertiser
      // gives the store, and a non-empty advertiser always wins. When both are empty the text
      // stays empty and neither view is registered.
      if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
          secondaryText = store;
          adView.setStoreView(advertiserView);
      } else if (!TextUtils.isEmpty(advertiser)) {
          secondaryText = advertiser;
          adView.setAdvertiserView(advertiserView);
      }

      headlineView.setText(headline);
      callToActionView.setText(cta);

      //  Set the secondary view to be the star rating if available.
      if (starRating != null && starRating > 0) {
          advertiserView.setVisibility(View.GONE);
          starRatingView.setVisibility(View.VISIBLE);
          // A rating of 4.5 becomes 4.5f here; a null or zero rating takes the else branch and
          // shows the secondary text instead.
          starRatingView.setRating(starRating.floatValue());
          adView.setStarRatingView(starRatingView);
      } else {
          advertiserView.setText(secondaryText);
          advertiserView.setVisibility(View.VISIBLE);
          starRatingView.setVisibility(View.GONE);
      }

      if (icon != null) {
          iconView.setVisibility(View.VISIBLE);
          iconView.setImageDrawable(icon.getDrawable());
      } else {
          iconView.setVisibility(View.GONE);
      }

      // bodyView is null when the inflated layout has no ad_body view, so the body is set and
      // registered only if the layout provides one.
      if (bodyView != null) {
          bodyView.setText(body);
          adView.setBodyView(bodyView);
      }
    adView.setNativeAd(nativeAd);

  }

  public void setStyles(StyleOptions styles) {
    this.styles = styles;

      // Throws NullPointerException when styles is null; the field is assigned before the check.
      Objects.requireNonNull(this.styles);

      Objects.requireNonNull(this.styles);

      Objects.requireNonNull(this.styles);

    invalidate();
    requestLayout();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    adView = (NativeAdView) findViewById(R.id.native_ad_view);
    headlineView = (TextView) findViewById(R.id.ad_headline);
    advertiserView = (TextView) findViewById(R.id.ad_advertiser);
    bodyView = (TextView) findViewById(R.id.ad_body);
    starRatingView = (RatingBar) findViewById(R.id.ad_stars);
    // Disabled so the rating is display-only and cannot be changed by touch.
    starRatingView.setEnabled(false);
    callToActionView = (Button) findViewById(R.id.ad_call_to_action);
    iconView = (ImageView) findViewById(R.id.ad_app_icon);
    mediaView = findViewById(R.id.ad_media);

  }

}
