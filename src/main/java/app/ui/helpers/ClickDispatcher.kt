/*
 * Routes a click to a handler chosen by kind, casting target and payload to the types that kind
 * expects, so a mismatched pair throws a ClassCastException when clicked. Kind 0 calls a view
 * lambda and locks the payload view for 300 ms, kinds 1 and 2 pass a Campaign to a binder's
 * onCampaignClick, and any other kind goes to NotificationsListAdapter.a.
 */
package app.ui.helpers

import android.os.Handler
import android.os.Looper
import android.view.View
import campaign.CampaignCardBinder
import campaign.CampaignItemBinder
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import io.pellavex.adapters.NotificationsListAdapter
import io.pellavex.adapters.NotificationsListItem

class ClickDispatcher(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,

) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 ->  {
                (target as (View) -> Unit).run {
                    val  v  = payload as View
                    invoke(v)
                    // Prevent multi clicks
                    v.isClickable = false
                    // Kind 3 of ViewEffectRunnable sets isClickable back to true after 300 ms on
                    // the main thread.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ViewEffectRunnable(v,3),
                        300L
                    )
                }
            }
            1 -> {
                (target as CampaignItemBinder).run {
                    (payload as Campaign).run {
                        onCampaignClick.invoke(this)
                    }
                }

            }
            2 -> {
                (target as CampaignCardBinder).run {
                    (payload as Campaign).run {
                        onCampaignClick.invoke(this)
                    }
                }
            }
            else -> {
                NotificationsListAdapter.a(
                    target as NotificationsListAdapter,
                    payload as NotificationsListItem.Notification,
                    view
                )
            }
        }
    }

}
