/*
 * Routes gift screen events by the id given at construction. Id 0 closes the screen with
 * RESULT_OK. Ids 1 and 2 start loading a rewarded ad for the first or second gift, and the
 * handlers they pass to AdMobUtil, ids 4 and 3, later play that gift's animation. The activity's
 * animationInProgress and giftNShowed flags are shared state that block new ad loads.
 */
package app.gift

import android.app.Activity
import android.view.View
import app.ui.helpers.hideLoader
import app.ui.helpers.safePlayAnimation
import app.ui.helpers.showLoader
import ads.AdMobUtil
import com.gartalin.fantaapp.presentation.sections.home.sections.gift.GiftActivity

class GiftActionHandler(private val activity: GiftActivity, private val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> { p1 as View?
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            1 -> { p1 as View?
                if (!activity.animationInProgress && !activity.gift1Showed) {
                    activity.showLoader()
                    AdMobUtil.loadWithRewardAd(activity, GiftActionHandler(activity, 4))
                }
            }
            2 -> { p1 as View?
                if (!activity.animationInProgress && !activity.gift2Showed) {
                    activity.showLoader()
                    AdMobUtil.loadWithRewardAd(activity, GiftActionHandler(activity, 3))
                }
            }
            // The argument is cast to Boolean but not read, so the gift plays whenever this
            // handler is invoked.
            3 -> { p1 as Boolean
                val lottie = activity.binding.lottieAnimationGift2
                lottie.safePlayAnimation()
                activity.gift2Showed = true
                activity.hideLoader()
            }
            else -> { p1 as Boolean
                val lottie = activity.binding.lottieAnimationGift1
                lottie.safePlayAnimation()
                activity.gift1Showed = true
                activity.hideLoader()
            }
        }
    }
}
