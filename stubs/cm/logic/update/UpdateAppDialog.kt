// Stand-in for the maker's cm.logic SDK (not served): a plain dialog naming the new version.
package cm.logic.update

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.phone.sing.grace.vocal.R

class UpdateAppDialog(activity: Activity, bean: VersionBean) : Dialog(activity) {
    init {
        setContentView(R.layout.dialog_update_app)
        findViewById<TextView>(R.id.tv_version_name)!!.text = bean.version_name
        findViewById<TextView>(R.id.tv_desc)!!.text = bean.desc
    }
}
