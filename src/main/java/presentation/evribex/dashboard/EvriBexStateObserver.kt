/*
 * A single function object whose index, fixed at construction, chooses what it does with each
 * value. Indexes 0 and 1 cast the value to a UIState. Index 0 draws the invite-a-friend progress,
 * the prizes and the error dialog. Index 1 handles the wallet info result and closes the activity
 * on success. Indexes 2 to 4 ignore the value and trigger a back press, the share screen or the
 * more-details screen. Index 5 and any other index refresh the info through infoViewModel. All its
 * work goes through the activity's binding and view models.
 */
package presentation.evribex.dashboard

import android.os.Bundle
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.domain.model.wallet.EvriBexModel
import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel
import com.gartalin.fantaapp.presentation.sections.evribex.activity.dashboard.EvriBexActivity
import com.gartalin.fantaapp.presentation.sections.evribex.activity.moredetails.EvriBexMoreDetailsActivity
import com.gartalin.fantaapp.presentation.sections.evribex.activity.share.EvriBexShareActivity
import app.domain.action.ErrorCode
import app.ui.helpers.animationWithZoom
import app.ui.helpers.changeBackgroundColorResourceByTheme
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.hideLoader
import app.ui.helpers.show
import app.ui.helpers.showLoader
import app.ui.helpers.tintProgressColorByTheme
import app.ui.helpers.tintStrokeColorByTheme
import com.gartalin.fantaapp.common.other.LoadingState
import app.util.AlertDialogs
import app.util.TextFormatter

class EvriBexStateObserver(
    private val activity: EvriBexActivity,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (this.index) {
            0 -> {
                // The cast is unchecked, so any value that is not a UIState throws when this
                // observer has index 0.
                val response = value as UIState<*>
                if (response is LoadingState) {
                    activity.showLoader()
                } else if (response is UIState.Failure) {
                    activity.hideLoader()
                    val id = response.error
                    // The dialog appears only for failures whose error text contains the generic
                    // error code. Other failures, and a null error, only hide the loader.
                    if (id != null && id.contains(ErrorCode.GENERIC_ERROR.code)) {
                        // The dialog's continue and cancel buttons run EvriBexClickAction with
                        // indexes 1 and 2.
                        AlertDialogs.showCustomAlert(
                            activity = activity,
                            logoRes = R.drawable.ic_alert_logo,
                            titleRes = R.string.alert_league_create_team_first_title,
                            bodyRes = R.string.alert_league_create_team_first_description,
                            bodyArg = "",
                            continueRes = R.string.alert_league_create_team_first_create_team,
                            cancelRes = R.string.button_close,
                            continueCallback = EvriBexClickAction(activity, 1),
                            cancelCallback = EvriBexClickAction(activity, 2),
                        ).show()
                    }
                } else {
                    // Any state that is neither loading nor failure is treated as a Success
                    // carrying a EvriBexModel.
                    val result = (response as UIState.Success<*>).data as EvriBexModel
                    // Each bar covers a block of five friends and is capped at 4, so the fifth
                    // friend of a block fills that block's circle instead. With 7 friends the bars
                    // get 4, 2 and -3.
                    val friendsCount: Int = result.listFriendsInvited.size
                    val progressFirst: Int =
                        if (friendsCount - 0 * 5 > 4) 4 else friendsCount - 0 * 5
                    val progressSecond: Int =
                        if (friendsCount - 1 * 5 > 4) 4 else friendsCount - 1 * 5
                    val progressThird: Int =
                        if (friendsCount - 2 * 5 > 4) 4 else friendsCount - 2 * 5
                    activity.binding.progressBar1.progress = progressFirst
                    // Circle k, counting from 0, gets the filled white-border style once
                    // friendsCount reaches 5*(k+1). With 7 friends only circle1 is filled, because
                    // 7 >= 5 but 7 < 10.
                    if (friendsCount >= (0 + 1) * 5) {
                        activity.binding.circle1.setImageResource(R.drawable.background_circle_white_border)
                        activity.binding.circle1.changeBackgroundColorResourceByTheme()
                    }
                    activity.binding.progressBar2.progress = progressSecond
                    if (friendsCount >= (1 + 1) * 5) {
                        activity.binding.circle2.setImageResource(R.drawable.background_circle_white_border)
                        activity.binding.circle2.changeBackgroundColorResourceByTheme()
                    }
                    activity.binding.progressBar3.progress = progressThird
                    if (friendsCount >= (2 + 1) * 5) {
                        activity.binding.circle3.setImageResource(R.drawable.background_circle_white_border)
                        activity.binding.circle3.changeBackgroundColorResourceByTheme()
                    }
                    // The theme tinting of bars and price cards runs on every success, whatever
                    // the friend count.
                    activity.binding.progressBar1.tintProgressColorByTheme()
                    activity.binding.progressBar2.tintProgressColorByTheme()
                    activity.binding.progressBar3.tintProgressColorByTheme()
                    activity.binding.cardPrice1.tintStrokeColorByTheme()
                    activity.binding.cardPrice2.tintStrokeColorByTheme()
                    activity.binding.cardPrice3.tintStrokeColorByTheme()

                    // Prize unlocks use the server's targetFriendToInvite values, not the fixed
                    // blocks of five above, so a prize's state need not match its circle. The
                    // target and award lists must each hold at least three entries, or the
                    // indexing throws.
                    if (result.listFriendsInvited.size >= result.targetFriendToInvite[0].toInt()) {
                        // When unlocked, the prize gets the unlocked icon, a zoom animation and a
                        // visible claim button. Its description then mentions only the friends
                        // target.
                        activity.binding.price1Iv.setImageResource(R.drawable.ic_prize_1_unlocked)
                        activity.binding.price1Iv.animationWithZoom()
                        activity.binding.buttonPrice1.show()
                        activity.binding.price1Description.text =
                            TextFormatter.getHtmlText(activity.getString(R.string.bring_a_friend_price_unlocked_description,
                                result.targetFriendToInvite[0].toInt().toString()))
                    } else {
                        // When locked, the description shows both the friends target and the
                        // fantacredit award for this prize.
                        activity.binding.price1Description.text =
                            TextFormatter.getHtmlText(activity.getString(R.string.bring_a_friend_price_1_description,
                                result.targetFriendToInvite[0].toInt().toString(),
                                result.awardFantacreditFriendToInvite[0].toInt().toString()))
                    }
                    // The second and third prizes follow the same unlock rule, with their own
                    // target and award index.
                    if (result.listFriendsInvited.size >= result.targetFriendToInvite[1].toInt()) {
                        activity.binding.price2Iv.setImageResource(R.drawable.ic_prize_unlocked)
                        activity.binding.price2Iv.animationWithZoom()
                        activity.binding.buttonPrice2.show()
                        activity.binding.price2Description.text =
                            TextFormatter.getHtmlText(activity.getString(R.string.bring_a_friend_price_unlocked_description,
                                result.targetFriendToInvite[1].toInt().toString()))
                    } else {
                        activity.binding.price2Description.text =
                            TextFormatter.getHtmlText(activity.getString(R.string.bring_a_friend_price_2_description,
                                result.targetFriendToInvite[1].toInt().toString(),
                                result.awardFantacreditFriendToInvite[1].toInt().toString()))
                    }
                    if (result.listFriendsInvited.size >= result.targetFriendToInvite[2].toInt()) {
                        activity.binding.price3Iv.setImageResource(R.drawable.ic_prize_unlocked)
                        activity.binding.price3Iv.animationWithZoom()
                        activity.binding.buttonPrice3.show()
                        activity.binding.price3Description.text =
                            TextFormatter.getHtmlText(activity.getString(R.string.bring_a_friend_price_unlocked_description,
                                result.targetFriendToInvite[2].toInt().toString()))
                    } else {
                        activity.binding.price3Description.text =
                            TextFormatter.getHtmlText(activity.getString(R.string.bring_a_friend_price_3_description,
                                result.targetFriendToInvite[2].toInt().toString(),
                                result.awardFantacreditFriendToInvite[2].toInt().toString()))
                    }
                    // The button tints are applied after the unlock checks, so buttons just shown
                    // by show() are tinted as well.
                    activity.binding.buttonMoreDetails.changeBackgroundTintByTheme()
                    activity.binding.buttonPrice1.changeBackgroundTintByTheme()
                    activity.binding.buttonPrice2.changeBackgroundTintByTheme()
                    activity.binding.buttonPrice3.changeBackgroundTintByTheme()
                    // The loader is hidden only after every view above has been updated.
                    activity.hideLoader()
                }
            }
            1 -> {
                // This uses the same unchecked UIState cast as index 0.
                val response = value as UIState<*>
                if (response is LoadingState) {
                    activity.showLoader()
                }else if (response is UIState.Success<*>) {
                    // A success must carry a WalletInfoModel. handleWalletFlow runs before finish,
                    // so it still acts on a running activity.
                    val result = response.data as WalletInfoModel
                    activity.handleWalletFlow(result)
                    activity.hideLoader()
                    activity.finish()
                }else {
                    activity.hideLoader()
                }
            }
            2 -> {
                // Index 2 ignores the value and delegates to the activity's back handling.
                activity.handleBackPress()
            }
            3 -> {
                // The share screen receives the invitation code under "code" and the summed target
                // awards under "targetFantaCredits". Both are read from the view model at the
                // moment this runs.
                val bundle = Bundle().apply {
                    putString(
                        "code",
                        activity.evriBexViewModel.invitationCode
                    )
                    putString(
                        "targetFantaCredits",
                        activity.evriBexViewModel.sumTargetAwards
                    )
                }
                EvriBexShareActivity.start(activity, bundle = bundle)
            }
            4 -> {
                // The invited friends list goes to the details screen as a parcelable list under
                // EvriBexMoreDetailsActivity.FRIENDS_LIST.
                val bundle = Bundle().apply {
                    putParcelableArrayList(EvriBexMoreDetailsActivity.FRIENDS_LIST,
                        activity.evriBexViewModel.friendsInvitedList)
                }
                EvriBexMoreDetailsActivity.start(activity, bundle = bundle)
            }
            // Index 5 and every index not listed above both call infoViewModel.getInfo().
            5 -> {
                activity.infoViewModel.getInfo()
            }
            else -> {
                activity.infoViewModel.getInfo()
            }
        }
    }
}
