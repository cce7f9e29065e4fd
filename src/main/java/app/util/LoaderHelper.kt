package app.util

import android.app.Activity
import android.text.TextUtils
import app.ui.binding.LoaderBinding
import androidx.appcompat.app.AppCompatDialog

object LoaderHelper {

    /**
     * Holds the most recently shown dialog; a new one on the same screen first closes the one before,
     * so hideLoader leaves none of that screen's loaders showing.
     */
    var loadingDialog: AppCompatDialog? = null
    private var loader: LoaderBinding? = null
    private var owner: Activity? = null
    private val dialogs = HashMap<Activity, AppCompatDialog>()

    fun hideLoader(activity: Activity) {
        activity.runOnUiThread {
            dialogs.remove(activity)?.dismiss()
            if (owner === activity) {
                loadingDialog = null
                loader = null
                owner = null
            }
        }
    }

    fun showLoader(activity: Activity, message: String = "") {

        activity.runOnUiThread {

            // Overlapping requests of one screen share one loader: its earlier dialog closes first.
            dialogs.keys.removeAll { it.isDestroyed }
            dialogs.remove(activity)?.dismiss()
            owner = activity
            loadingDialog = AppCompatDialog(activity)
            dialogs[activity] = loadingDialog!!

            val layoutInflater = activity.getLayoutInflater()
            loader = LoaderBinding.inflate(layoutInflater, null, false)
            loadingDialog!!.setContentView(loader!!.getRoot())
            // The dialog cannot be cancelled by the user and only closes through hideLoader.
            loadingDialog!!.setCancelable(false)


            if (!TextUtils.isEmpty(message)) {
                loadingDialog!!.setTitle(message)
            }
            loadingDialog!!.show()
        }

    }
}
