/*
 * Sends the user to the system page for this package. The outcome comes back to the activity's
 * onActivityResult under requestCode.
 */
package app.repair.core.launch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the app's system settings page (permissions) for result. */
object RepairLauncher {
    fun launch(activity: Activity?, requestCode: Int, flag: Boolean) {
        // A null activity starts nothing.
        activity ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        activity.startActivityForResult(intent, requestCode)
    }
}
