/*
 * Declares one call that reports the premium configuration as a UIState of PremiumModel.
 */
package app.premium

import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.domain.model.premium.PremiumModel

/** The premium configuration for PremiumViewModel. */
interface PremiumSource {
    fun getPremiumConfig(result: (UIState<PremiumModel>) -> Unit)
}
