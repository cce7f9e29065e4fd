/*
 * A no-argument function object that sets RESULT_OK with an empty Intent on the fragment's host
 * activity and finishes it, but only when finishOnResult is true and whatever the value of kind.
 */
package app.share

import android.app.Activity
import android.content.Intent

class FragmentFinishAction(private val finishOnResult: Boolean, private val bindingFragment: BindingFragment<*>, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // requireActivity throws IllegalStateException when the fragment is detached, so
            // invoke only while it is attached.
            0 -> if (finishOnResult) {
                bindingFragment.requireActivity().setResult(Activity.RESULT_OK, Intent())
                bindingFragment.requireActivity().finish()
            }
            else -> {
                if (finishOnResult) {
                    bindingFragment.requireActivity().setResult(Activity.RESULT_OK, Intent())
                    bindingFragment.requireActivity().finish()
                }
            }
        }
    }
}
