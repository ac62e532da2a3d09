package share.core.model

class MoreApp(
    val category: String,
    val apps: List<MoreAppData>
) {
    /**
     * package_name keeps its underscore: it is the key of the more-apps JSON.
     */
    data class MoreAppData(
        val package_name: String,
        val name: String,
        val publisher: String,
        val category: List<String>
    )
}
