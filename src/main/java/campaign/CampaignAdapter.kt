/*
 * Binds a list of campaigns to card rows. Each row shows a circuit picture loaded through Coil, a
 * date, city name, flag, circuit name and a status label chosen through CampaignManager. Circuit
 * image requests carry a CampaignImageListener, which calls the imageIsLoaded function when a
 * request starts. Each row's button runs a CreateTeamCaptainCallback built from this adapter, the
 * campaign and its position.
 */
package campaign

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.CampaignManager
import app.ui.helpers.changeBackgroundTintWithBorderByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.show
import coil.Coil
import coil.request.ImageRequest
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import presentation.createteam.garrivia.CreateTeamCaptainCallback

class CampaignAdapter(
    val list: List<Campaign>,
    val activity: Activity,
    val imageIsLoaded: () -> Any?,
    val clickListener: (Campaign, Int) -> Unit
) :
    RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder>() {

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position, and
     * state left by binding, such as the terminated overlay, stays with that row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val campaign = list.get(position)
        val circuitIv = holder.circuitIv
        // Loading is asynchronous, and the listener fires imageIsLoaded when the request starts,
        // not when the picture arrives.
        val circuitLoader = Coil.imageLoader(circuitIv.context)
        val circuitRequest = ImageRequest.Builder(circuitIv.context)
            .data(campaign.pictureUrl)
            .target(circuitIv)
            .listener(CampaignImageListener(this))
            .build()
        circuitLoader.enqueue(circuitRequest)
        // The date is looked up by position, not by campaign.
        holder.dateTv.text = CampaignManager.getStartAndEndDate(position)
        holder.titleTv.text = campaign.cityName
        holder.emojiTv.text = campaign.flag
        // Not-started is checked first, and a campaign matching neither check keeps the previous
        // label.
        when {
            CampaignManager.campaignIsNotStarted(campaign) -> {
                holder.gpTv.text = holder.context.getString(R.string.gp_detail_not_started)
                // Only not-started campaigns other than the current or next one get the terminated
                // overlay, and nothing here hides it again.
                if (CampaignManager.currentOrNextCampaignId != campaign.id) {
                    holder.backgroundTerm.show()
                }
            }
            CampaignManager.campaignIsStarted(campaign) -> {
                holder.gpTv.text = holder.context.getString(R.string.gp_detail_started)
            }
        }
        // This runs after the when, so a finished campaign always shows the finished label.
        if (CampaignManager.campaignIsFinished(campaign)) {
            holder.gpTv.text = holder.context.getString(R.string.gp_detail_finished)
        }
        holder.circuitTv.text = campaign.circuitName
        holder.button.clickListener(CreateTeamCaptainCallback(this, campaign, position))
        holder.button.changeBackgroundTintWithBorderByTheme()
        // With an empty image URL no request is made, and the background keeps its earlier image.
        if (campaign.imageFreeChangeTeam.isNotEmpty()) {
            val background = holder.background
            val backgroundLoader = Coil.imageLoader(background.context)
            val backgroundRequest = ImageRequest.Builder(background.context)
                .data(campaign.imageFreeChangeTeam)
                .target(background)
                .build()
            backgroundLoader.enqueue(backgroundRequest)
        }
    }

    inner class CampaignViewHolder(ItemView: View, val context: Context) : RecyclerView.ViewHolder(ItemView) {
        var circuitIv: ImageView = ItemView.findViewById(R.id.card_circuit_iv)
        var dateTv: TextView = ItemView.findViewById(R.id.date_tv)
        var titleTv: TextView = ItemView.findViewById(R.id.card_race_title)
        var emojiTv: TextView = ItemView.findViewById(R.id.card_race_emoji)
        var gpTv: TextView = ItemView.findViewById(R.id.place_tv)
        var circuitTv: TextView = ItemView.findViewById(R.id.circuit_tv)
        var button: Button = ItemView.findViewById(R.id.go_btn)
        var background: ImageView = ItemView.findViewById(R.id.background)
        var backgroundTerm: ImageView = ItemView.findViewById(R.id.background_terminated)
    }

    companion object {
        const val TAG = "CampaignAdapter"
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gp, parent, false)
        return CampaignViewHolder(view, parent.context)
    }
}
