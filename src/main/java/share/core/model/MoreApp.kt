package share.core.model

class MoreApp(
    val category: String,
    val apps: List<MoreAppData>
) {
    /**
     * package_name keeps its underscore, so it likely has to match an external field name exactly.
     */
    data class MoreAppData(
        val package_name: String,
        val name: String,
        val publisher: String,
        val category: List<String>
    )
}
