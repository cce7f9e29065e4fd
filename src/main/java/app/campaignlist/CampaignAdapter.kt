/*
 * Binds a fixed list of campaigns into rows inflated from item_ranking_campaign. Each row shows
 * the campaign's flag text and city name, and a tap hands the campaign object itself to onClick.
 * The list is only read by position, so its size must not change without an adapter notification.
 */
package app.campaignlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.clickListener
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign

/** One cell per campaign (flag and city); a tap passes the campaign: the ranking's GP picker and a team's race chips (races.RaceAdapter). */
class CampaignAdapter(private val list: List<Campaign>, private val onClick: (Any) -> Unit) :
    RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder>() {

    class CampaignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val flagTv: TextView = itemView.findViewById(R.id.flag_tv)
        val nameTv: TextView = itemView.findViewById(R.id.name_tv)
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CampaignViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_ranking_campaign, parent, false)
    )

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val campaign = list[position]
        holder.flagTv.text = campaign.flag
        holder.nameTv.text = campaign.cityName
        // The listener is set again on every bind, so a recycled row reports the campaign now at
        // its position, not the one it showed before.
        holder.itemView.clickListener { onClick(campaign) }
    }
}
