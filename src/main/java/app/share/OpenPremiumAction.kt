/*
 * A function object that opens PremiumActivity for a result from the given activity; both values
 * of kind do the same.
 */
package app.share

import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.gartalin.fantaapp.presentation.sections.premium.activity.PremiumActivity

class OpenPremiumAction(private val activity: BaseActivity<*>, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> PremiumActivity.startForResult(activity)
            else -> PremiumActivity.startForResult(activity)
        }
    }
}
