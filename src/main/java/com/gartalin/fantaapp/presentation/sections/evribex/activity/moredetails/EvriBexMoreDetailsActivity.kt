/*
 * Shows the list of invited friends passed in by the caller, and tints the back icon to suit the
 * active theme. The static start method builds an explicit intent and copies any flags and extras
 * onto it. setupContent then reads the friends list back from those extras under FRIENDS_LIST and
 * lets the view model turn it into adapter items. The result fills a vertical RecyclerView with
 * dividers.
 */
package com.gartalin.fantaapp.presentation.sections.evribex.activity.moredetails

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.campaigns.ActionHandler
import com.gartalin.fantaapp.domain.model.wallet.FriendsInvitedModel
import app.share.SocialShareActivity
import evribex.EvriBexMoreInfoAdapter
import com.aloiadavide.fonefantasy.R
import app.ui.binding.EvriBexBinding2
import app.ui.helpers.clickListener
import app.ui.helpers.show
import zalrazo.EvriBexViewModel

class EvriBexMoreDetailsActivity :
    SocialShareActivity<EvriBexBinding2>(EvriBexBinding2::inflate) {

    companion object {
        val FRIENDS_LIST = "friends_list"

        @JvmStatic
        fun start(activity: Activity, integer: Int? = null, bundle: Bundle? = null) {
            val intent = Intent(activity, EvriBexMoreDetailsActivity::class.java)
            integer?.let {
                intent.addFlags(it)
            }
            bundle?.let {
                intent.putExtras(it)
            }
            activity.startActivity(intent)
        }
    }

    private var invitedFriends = arrayListOf<FriendsInvitedModel>()
    val viewModel: EvriBexViewModel by viewModels()

    override fun setupContent() {
        // A missing bundle or key falls back to an empty list, so the rest of setup always has a
        // non-null list to work with.
        invitedFriends = intent.extras?.getParcelableArrayList<FriendsInvitedModel>(FRIENDS_LIST) ?: arrayListOf()
        binding.backIv.clickListener(ActionHandler(this, 21))

        val layoutManager = LinearLayoutManager(this)
        val listOfItems = viewModel.getInvitatedFriendsForAdapter(invitedFriends)
        // The empty-state view is only ever shown, never hidden, and the adapter is still attached
        // with zero items.
        if (listOfItems.isEmpty()) {
            binding.noItems.show()
        }
        val listAdapter = EvriBexMoreInfoAdapter(listOfItems)
        binding.itemsContainerRv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.itemsContainerRv.adapter = listAdapter
        binding.itemsContainerRv.layoutManager = layoutManager
    }

    override fun onDarkModeEnabled() {
        // MULTIPLY blends the colour with the icon's own pixels rather than replacing them.
        binding.backIv.setColorFilter(getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.backIv.setColorFilter(
            getColor(
                this,
                R.color.app_fantasy_dark
            ), PorterDuff.Mode.MULTIPLY
        )
    }
}
