/*
 * Immutable record of an app's version name and build, source, force-update flag, and optional
 * URLs and tag.
 */
package share.foundation.data

data class App(
    val nameVersion: String,
    val buildVersion: Int,
    val source: String,
    val forceUpdate: Boolean,
    val privacyAndPolicyUrl: String?,
    val imagesUrl: String?,
    // url categories
    val categoriesUrl: String?,
    // More app
    val moreAppUrl: String?,
    // optional tag
    val tag: String?
)
