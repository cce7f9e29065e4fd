package app.util

import android.app.Activity
import android.text.TextUtils
import app.ui.binding.LoaderBinding
import androidx.appcompat.app.AppCompatDialog

object LoaderHelper {

    /**
     * Holds the one dialog shown; a new one first closes the one before, so hideLoader closes all.
     */
    var loadingDialog: AppCompatDialog? = null
    private var loader: LoaderBinding? = null

    fun hideLoader(activity: Activity) {
        activity.runOnUiThread {
            loadingDialog?.dismiss()
        }
    }

    fun showLoader(activity: Activity, message: String = "") {

        activity.runOnUiThread {

            // Overlapping requests share one loader: the earlier dialog closes before its reference goes.
            loadingDialog?.dismiss()
            loadingDialog = AppCompatDialog(activity)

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
