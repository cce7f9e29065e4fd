/*
 * Shows the detail screen for one campaign, picked by an id and a position passed as intent
 * extras. setupContent reads both extras and wires the back icon. It then fills container_fl with
 * one of two fragments, chosen by whether CampaignManager reports the sprint race or the
 * qualifying as terminated for that position. Last, it fills the header from the campaign looked
 * up by id. The companion start() builds the intent with the same extra keys that setupContent
 * reads.
 */
package com.gartalin.fantaapp.presentation.sections.gp.detail.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.campaigns.CampaignsViewModel
import app.config.AppConfig
import app.config.CampaignManager
import app.domain.action.SessionType
import app.ui.binding.VelleRiaBinding
import app.ui.helpers.clickListener
import coil.Coil
import coil.request.ImageRequest
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import ui.race.CampaignNotStartedFragment
import ui.race.GpIsStartedFragment

class VelleRiaActivity : BaseActivity<VelleRiaBinding>(VelleRiaBinding::inflate) {
    private val viewModel: CampaignsViewModel by viewModels()


    var campaignPosition = 0
    var campaignId = ""
    override fun setupContent() {
        // A missing extra gives the text "null" rather than a Kotlin null, so campaignId is always
        // non-null.
        campaignId = intent.getStringExtra("campaign_id").toString()
        // A missing position falls back to 0, the same as the field's initial value.
        campaignPosition = intent.getIntExtra("campaign_position", 0)

        binding.backIv.clickListener {
            finish()
        }

        // Once the sprint race or the qualifying is over, the started view is shown
        if (CampaignManager.isEventTerminatedBy(
                campaignPosition,
                SessionType.SPRINT_RACE
            ) || CampaignManager.isEventTerminatedBy(
                campaignPosition,
                SessionType.QUALIFY
            )
        ) {
            // replace() swaps out any fragment already in container_fl, so only one of the two
            // screens is ever shown.
            val fragment = GpIsStartedFragment.newInstance(campaignPosition)
            supportFragmentManager.commit {
                replace(R.id.container_fl, fragment)
            }
        } else {
            val fragment = CampaignNotStartedFragment.newInstance(campaignPosition)
            supportFragmentManager.commit {
                replace(R.id.container_fl, fragment)
            }
        }


        val campaign = CampaignManager.getCampaignById(campaignId)
        binding.apply {
            // With city "Monza" the title is "Monza" plus a line break plus AppConfig.seasonYear;
            // if there is no campaign or no city, only the year is shown.
            cardRaceTitle.text = campaign?.cityName?.let { "$it\n${AppConfig.seasonYear}" }
                ?: AppConfig.seasonYear
            circuitTv.text = campaign?.circuitName
            dateTv.text = CampaignManager.getStartAndEndDate(campaignPosition)
            cardRaceEmoji.text = campaign?.flag
            // The background image is requested only when the URL is non-empty; Coil's enqueue
            // loads it asynchronously into the background view.
            if (!campaign?.imageFreeChangeTeam.isNullOrEmpty()) {
                val imageLoader = Coil.imageLoader(background.context)
                val request = ImageRequest.Builder(background.context)
                    .data(campaign?.imageFreeChangeTeam)
                    .target(background)
                    .build()
                imageLoader.enqueue(request)
            }
            campaign?.pictureUrl?.let { cardCircuitIv.setImageUrl(it) }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, campaignId: String, position: Int) {
            val intent = Intent(context, VelleRiaActivity::class.java)
            intent.putExtra("campaign_id", campaignId)
            intent.putExtra("campaign_position", position)
            context.startActivity(intent)
        }
    }

}
