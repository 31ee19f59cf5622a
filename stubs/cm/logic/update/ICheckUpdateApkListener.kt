// Stand-in for the maker's cm.logic SDK (not served): hears the result of an update check.
package cm.logic.update

interface ICheckUpdateApkListener {
    /** [versionBean] is null when there is no newer version or the check failed. */
    fun showUpdateDialog(versionBean: VersionBean?, from: Int)
}
