/*
 * Holds version, update flags, optional URLs and texts, and the list of similar apps.
 */
package share.core.model

data class App(
    val nameVersion: String,
    val buildVersion: Int,
    val source: String,
    val forceUpdate: Boolean,
    val showSimilarApp: Boolean,
    val similarApps: List<SimilarApp>,
    val howToUse: String?,
    val privacyAndPolicy: String?,
    val imagesUrl: String?,
    val categoriesUrl: String?,
    val moreAppUrl: String?,
    val tag : String?
) {
    /**
     * One similarApps entry; shortDescription and image are its only nullable fields.
     */
    data class SimilarApp(
        val packageName: String,
        val type: String,
        val title: String,
        val shortDescription: String?,
        val image: String?
    )
}
