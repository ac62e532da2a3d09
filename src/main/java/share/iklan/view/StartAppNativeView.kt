package share.iklan.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.startapp.sdk.ads.nativead.NativeAdDetails

import share.iklan.R
import share.iklan.data.StyleNative

/**
 * Wraps the staggered native layout for a StartApp ad; setNativeAd fills it and setStyles restyles
 * it, and either may be called in any order.
 */
class StartAppNativeView : FrameLayout {
  private var nativeAd: NativeAdDetails? = null
  private var primaryView: TextView? = null
  private var ratingBar: TextView? = null
  private var secondaryView: TextView? = null
  private var tertiaryView: TextView? = null
  private var callToActionView: Button? = null
  private var backgroundView: ConstraintLayout? = null
  private var styles = StyleNative()
  private var iconView: ImageView? = null
  private val NATIVE_STAGGERED = "staggered"

  /**
   * Every constructor inflates the same layout, so the child views exist however this view is
   * created.
   */
  constructor(context: Context) : super(context) {
    initView(null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    initView(attrs)
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
    initView(attrs)
  }


  /**
   * Applies the styling to widgets inorder to change the look of the NativeAd.
   */
  private fun applyStyles() {
    // Apply the background styling.
    val mainBackground: ColorDrawable? = styles.mainBackgroundColor
    // A main background is set on the container and the three text views together, so they share
    // one colour unless a per-view background overrides it below.
    if (mainBackground != null) {
      backgroundView?.setBackground(mainBackground)
      primaryView?.setBackground(mainBackground)
      secondaryView?.setBackground(mainBackground)
      tertiaryView?.setBackground(mainBackground)
    }

    // Apply the primary text typeface styling.
    val primaryTypeface: Typeface? = styles.primaryTextTypeface
    if (primaryTypeface != null) {
      primaryView?.setTypeface(primaryTypeface)
    }

    // Apply the secondary text typeface styling.
    val secondaryTypeface: Typeface? = styles.secondaryTextTypeface
    if (secondaryTypeface != null) {
      secondaryView?.setTypeface(secondaryTypeface)
    }

    // Apply the tertiary text typeface styling.
    val tertiaryTypeface: Typeface? = styles.tertiaryTextTypeface
    if (tertiaryTypeface != null) {
      tertiaryView?.setTypeface(tertiaryTypeface)
    }

    // Apply the call to action typeface styling.
    val ctaTypeface: Typeface? = styles.callToActionTextTypeface
    if (ctaTypeface != null) {
      callToActionView?.setTypeface(ctaTypeface)
    }

    // Apply the primary text typeface color styling.
    val primaryTextColor: Int = styles.primaryTextTypefaceColor
    // Any colour int but zero is applied (an opaque colour is negative); zero leaves the colour
    // from the layout.
    if (primaryTextColor != 0) {
      primaryView?.setTextColor(primaryTextColor)
    }

    // Apply the secondary text typeface color styling.
    val secondaryTextColor: Int = styles.secondaryTextTypefaceColor
    if (secondaryTextColor != 0) {
      secondaryView?.setTextColor(secondaryTextColor)
    }

    // Apply the tertiary text typeface color styling.
    val tertiaryTextColor: Int = styles.tertiaryTextTypefaceColor
    if (tertiaryTextColor != 0) {
      tertiaryView?.setTextColor(tertiaryTextColor)
    }

    // Apply the call to action typeface color styling.
    val ctaColor: Int = styles.callToActionTypefaceColor
    if (ctaColor != 0) {
      callToActionView?.setTextColor(ctaColor)
    }

    // Apply the call to action text size styling.
    val ctaSize: Float = styles.callToActionTextSize
    // A size of zero or less means unset, and the layout's text size is kept.
    if (ctaSize > 0) {
      callToActionView?.setTextSize(ctaSize)
    }

    // Apply the primary text size styling.
    val primarySize: Float = styles.primaryTextSize
    if (primarySize > 0) {
      primaryView?.setTextSize(primarySize)
    }

    // Apply the secondary text size styling.
    val secondarySize: Float = styles.secondaryTextSize
    if (secondarySize > 0) {
      secondaryView?.setTextSize(secondarySize)
    }

    // Apply the tertiary text size styling.
    val tertiarySize: Float = styles.tertiaryTextSize
    if (tertiarySize > 0) {
      tertiaryView?.setTextSize(tertiarySize)
    }

    // Apply the call to action background color styling.
    val ctaColorDrawable: ColorDrawable? = styles.callToActionBackgroundColor
    // The per-view backgrounds come after the main background so that, when both are given, the
    // per-view one wins.
    if (ctaColorDrawable != null) {
      callToActionView?.setBackground(ctaColorDrawable)
    }

    // Apply the primary background color styling.
    val primaryColorDrawable: ColorDrawable? = styles.primaryTextBackgroundColor
    if (primaryColorDrawable != null) {
      primaryView?.setBackground(primaryColorDrawable)
    }

    // Apply the secondary background color styling.
    val secondaryColorDrawable: ColorDrawable? = styles.secondaryTextBackgroundColor
    if (secondaryColorDrawable != null) {
      secondaryView?.setBackground(secondaryColorDrawable)
    }

    // Apply the tertiary background color styling.
    val tertiaryColorDrawable: ColorDrawable? = styles.tertiaryTextBackgroundColor
    if (tertiaryColorDrawable != null) {
      tertiaryView?.setBackground(tertiaryColorDrawable)
    }
    // Typeface and size changes can change measured sizes, so a redraw alone is not enough and a
    // new layout pass is requested too.
    invalidate()
    requestLayout()
  }

  private fun initView(attrs: AttributeSet?) {
    val inflater: LayoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
      // The layout is attached to this FrameLayout as its root, so the ids looked up later are
      // children of this view.
      inflater.inflate(R.layout.startapp_native_staggered, this)
  }

  /**
   * The child references are bound here, so until this runs every nullable call in this class does
   * nothing.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    callToActionView = findViewById<Button>(R.id.cta)
    backgroundView = findViewById<ConstraintLayout>(R.id.background)
    primaryView = findViewById<TextView>(R.id.primary)
    secondaryView = findViewById<TextView>(R.id.secondary)
    tertiaryView = findViewById<TextView>(R.id.body)
    ratingBar = findViewById<TextView>(R.id.rating_bar)
    iconView = findViewById<ImageView>(R.id.icon)
  }


  private fun onCallToActionClick(view: View) {
    // A call to action tap is handed to this view's own click, which is the view registered with
    // the ad below.
    this.performClick()
  }

  fun setNativeAd(nativeAd: NativeAdDetails) {
    this.nativeAd = nativeAd
    val callToAction: String? = nativeAd.callToAction
    // A null call to action leaves the button with no text.
    callToActionView?.setText(callToAction)

    val iconAd: ImageView? = iconView
    iconAd?.let { it ->
      Glide.with(this)
        .load(nativeAd.imageUrl)
        .circleCrop()
        .into(it)
    }

    // Show the title and description in the body text, using HTML for basic styling.
    val headline: String? = nativeAd.title
    val description: String? = nativeAd.description
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Headline and description share the body view: the headline in bold, a blank line, then the
      // description. A null value is written into the string as the text "null".
      val text: String = """<b>$headline</b><br><br>$description"""

      // From API 24 the mode must be given; the legacy mode keeps the older fromHtml behaviour
      // used below.
      tertiaryView?.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
    } else {
      val text: String = """<b>$headline</b><br><br>$description"""

      tertiaryView?.setText(Html.fromHtml(text))
    }

    // Set the rating for app ads.
    if (nativeAd.isApp) {
      // Only app ads show a rating; for other ads the rating view is cleared.
      val rating = nativeAd.rating
      ratingBar?.setText("Rating $rating")
    } else {
      ratingBar?.setText(null)
    }

    // Register this view for ad interaction.
    nativeAd.registerViewForInteraction(this)

    // Forward call to action clicks to this view's own click handling.
    callToActionView?.setOnClickListener { view: View -> onCallToActionClick(view) }
  }

  /**
   * Replaces the whole style, then reapplies it to the current views straight away.
   */
  fun setStyles(styles: StyleNative) {
    this.styles = styles
    applyStyles()
  }

  fun getTemplateTypeName(): String {
    return NATIVE_STAGGERED
  }
}
