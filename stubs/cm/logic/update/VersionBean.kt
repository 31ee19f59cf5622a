// Stand-in for the maker's cm.logic SDK (not served): the update endpoint's answer.
package cm.logic.update

data class VersionBean(
    val updatetype: Int = 0,
    val version_code: Int = 0,
    val version_name: String? = null,
    val url: String? = null,
    val desc: String? = null
)
