/*
 * Holds the style settings for a native ad view. The builder fills one instance and hands it out.
 * The builder has a method only for the main background, and AdmobNativeView.setStyles reads only
 * that field; the other fields can be set directly.
 */
package share.iklan.data

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable

/**
 * The look of a native ad view; unset colours and typefaces are null, unset sizes and text colours 0.
 */
class StyleNative {
    var callToActionTextTypeface: Typeface? = null
    var callToActionTextSize: Float = 0f
    var callToActionTypefaceColor: Int = 0
    var callToActionBackgroundColor: ColorDrawable? = null
    var primaryTextTypeface: Typeface? = null
    var primaryTextSize: Float = 0f
    var primaryTextTypefaceColor: Int = 0
    var primaryTextBackgroundColor: ColorDrawable? = null
    var secondaryTextTypeface: Typeface? = null
    var secondaryTextSize: Float = 0f
    var secondaryTextTypefaceColor: Int = 0
    var secondaryTextBackgroundColor: ColorDrawable? = null
    var tertiaryTextTypeface: Typeface? = null
    var tertiaryTextSize: Float = 0f
    var tertiaryTextTypefaceColor: Int = 0
    var tertiaryTextBackgroundColor: ColorDrawable? = null
    /**
     * Null keeps the layout's own background, because setStyles applies it only when it is set.
     */
    var mainBackgroundColor: ColorDrawable? = null

    class Builder {
        /**
         * build returns this same object, so builder calls made after build still change the style
         * that was already handed out.
         */
        private val styles = StyleNative()

        fun withMainBackgroundColor(mainBackgroundColor: ColorDrawable): Builder {
            styles.mainBackgroundColor = mainBackgroundColor
            return this
        }

        fun build(): StyleNative = styles
    }
}
