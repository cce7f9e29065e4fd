/*
 * Runs one of sixteen callback bodies from a single function object. The integer job picks the
 * branch, target is the object acted on, captured is the fixed value, and the call argument is
 * read only by jobs 1, 12 and 14. Each branch casts target and captured to the types it expects,
 * so a job paired with the wrong objects fails with a cast exception when invoked. Most branches
 * pass the captured model to a listener on an adapter; others hide bottom sheets, edit the team in
 * TeamSession, or start activities and dismiss dialogs. invoke always returns Unit.
 */
package app.home.adapter

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import app.lambdas.CloseBottomSheetRunnable
import app.admin.AdminAdapter
import app.config.ParticipantManager
import app.config.TeamSession
import android.app.Dialog
import app.domain.action.PremiumPlan
import app.livedata.MutableStateLiveData
import app.premiumcards.PremiumPriceListener
import app.ranking4.DetailRankingAdapter
import app.ranking4.LeagueTeamRankingAdapter
import app.share.ShareBottomSheet
import app.share.SocialShareActivity
import app.share2.ShareAdapter
import app.share2.ShareItem
import app.ui.binding.BottomSheetLayoutBinding
import app.ui.helpers.changeStrokeColorByTheme
import app.ui.helpers.hide
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import com.gartalin.fantaapp.domain.model.premium.PremiumObjectModel
import com.gartalin.fantaapp.presentation.sections.home.sections.gift.GiftActivity
import app.jalvovia.JalvoViaAdapter
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.fragment.JalvoViaDashboardFragment
import com.gartalin.fantaapp.presentation.sections.premium.activity.PremiumActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref
import leagues.LeaguesAdapter
import ui.participant.adapter.CreateTeamAdapter

/**
 * Shared callback for several screens; [job] selects which action runs.
 */
class ActionLambda(val job: Int, val target: Any?, val captured: Any?) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (this.job) {
            0 -> {
                val adapter = this.target as CategoryAdapter
                val item = this.captured as CategoryAdapter.CategoryModel
                adapter.clickListener.invoke(item)
            }
            1 -> {
                val liveData = this.target as MutableStateLiveData<*>
                @Suppress("UNCHECKED_CAST")
                val observer = this.captured as Observer<Any?>
                // The pending flag is swapped atomically, so one set of the flag allows at most
                // one delivery; a second call before pending is set true again does nothing.
                if (liveData.pending.compareAndSet(true, false)) {
                    observer.onChanged(arg)
                }
            }
            2 -> {
                val activity = this.target as SocialShareActivity<*>
                val binding = this.captured as BottomSheetLayoutBinding
                val behavior = activity.bottomSheetBehavior
                // With no behavior yet, nothing changes: the background stays visible and the
                // elevation is kept.
                if (behavior != null) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    binding.bottomsheetBackground.hide()
                    binding.root.translationZ = 0.0f
                }
            }
            3 -> {
                val sheet = this.target as ShareBottomSheet<*>
                val binding = this.captured as BottomSheetLayoutBinding
                val behavior = sheet.bottomSheetBehavior
                // Hiding is posted to the UI thread as a runnable; a null behavior skips it
                // entirely.
                behavior?.let { sheet.requireActivity().runOnUiThread(CloseBottomSheetRunnable(12, it, binding)) }
            }
            4 -> {
                val adapter = this.target as JalvoViaAdapter
                val model = this.captured as JalvoViaAdapter.PodiumPilot
                val listener = adapter.itemClickListener
                val selected = adapter.podiumPilots
                // Toggle capped at three. An unselected pilot is added only while fewer than three
                // are selected, and a selected one is removed. Example: with 3 selected, tapping a
                // fourth changes nothing and calls no listener, but notifyDataSetChanged still
                // runs.
                if (!selected.contains(model) && selected.size < 3) {
                    selected.add(model)
                    listener.invoke(selected, true)
                } else if (selected.contains(model)) {
                    selected.remove(model)
                    listener.invoke(selected, false)
                }
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val dialog = this.target as Dialog
                val animatorRef = this.captured as Ref.ObjectRef<*>
                dialog.dismiss()
                (animatorRef.element as ValueAnimator).reverse()
            }
            6 -> {
                val activity = this.target as Activity
                val dialog = this.captured as Dialog
                activity.startActivity(Intent(activity, GiftActivity::class.java))
                dialog.dismiss()
            }
            7 -> {
                val fragment = this.target as JalvoViaDashboardFragment
                val pilot = this.captured as JalvoViaAdapter.PodiumPilot
                (fragment.binding.pilotsRv.adapter as JalvoViaAdapter).removeModelBy(pilot)
            }
            8 -> {
                val adapter = this.target as DetailRankingAdapter
                val model = this.captured as DetailRankingAdapter.RankingItem2
                adapter.itemClickListener.invoke(model)
            }
            9 -> {
                val adapter = this.target as LeagueTeamRankingAdapter
                val model = this.captured as LeagueTeamRankingAdapter.TeamRankingItem
                adapter.itemClickListener.invoke(model)
            }
            10 -> {
                val adapter = this.target as ShareAdapter
                val shareItem = this.captured as ShareItem
                adapter.shareItemClickListener.invoke(shareItem)
            }
            11 -> {
                val adapter = this.target as AdminAdapter
                val model = this.captured as AdminAdapter.Model
                adapter.clickListener.invoke(model)
            }
            12 -> {
                val adapter = this.target as CreateTeamAdapter
                val participant = this.captured as Participant
                val view = arg as View
                // The view's selected flag records whether this participant is in the team. Adding
                // costs points and is allowed only while the team has fewer than 5; when
                // checkTeamSize is false the size counts as 0, so the cap never blocks. Removing
                // refunds the cost.
                if (!view.isSelected) {
                    if ((if (adapter.checkTeamSize) TeamSession.getParticipantSize() else 0) < 5) {
                        TeamSession.subtractCurrentPoints(participant.cost)
                        TeamSession.addCurrentParticipants(participant)
                        TeamSession.calculateFantaPoints()
                        view.isSelected = true
                        view.changeStrokeColorByTheme(true)
                    }
                } else {
                    TeamSession.sumCurrentPoints(participant.cost)
                    TeamSession.removeCurrentParticipants(participant)
                    TeamSession.calculateFantaPoints()
                    view.isSelected = false
                    view.changeStrokeColorByTheme(false)
                }
                // Called on every tap, including a refused add at the cap.
                adapter.onParticipantClick.invoke(participant)
                // Example: with 2 picked and 100 current points, remainingSlots is 3; if the first
                // two unpicked candidates in reversed order cost 30 and 25, both are subtracted
                // and the loop stops at 1 slot, leaving 45. With 4 or 5 picked, nothing is
                // subtracted.
                var remainingSlots = 5 - TeamSession.getParticipantSize()
                var availablePoints = TeamSession.getCurrentPoints()
                // Walk the cost-ordered list from its end and subtract the costs of
                // participants not yet picked until only one free slot is left.
                if (remainingSlots > 1) {
                    for (candidate in ParticipantManager.getParticipantListOrderByCost().asReversed()) {
                        if (TeamSession.getCurrentParticipants().find { it.id == candidate.id } == null) {
                            availablePoints -= candidate.cost
                            if (--remainingSlots <= 1) {
                                break
                            }
                        }
                    }
                }
                adapter.availablePoints = availablePoints
                adapter.notifyDataSetChanged()
            }
            13 -> {
                val adapter = this.target as LeaguesAdapter
                val model = this.captured as LeaguesAdapter.LeagueModel
                adapter.action.invoke(model)
            }
            14 -> {
                val activity = this.target as PremiumActivity
                val billingType = this.captured as PremiumPlan
                val token = arg as String
                // Posting to the main looper defers the purchase call until after this callback
                // returns.
                Handler(Looper.getMainLooper()).post { activity.viewModel.becomePremium(token, billingType.type) }
            }
            else -> {
                // Every job outside 0 to 14 lands here and forwards only the billing type of the
                // captured premium model.
                val listener = this.target as PremiumPriceListener
                val model = this.captured as PremiumObjectModel
                listener.onItemClick.invoke(model.billingType)
            }
        }
        return Unit
    }

    /**
     * Builds the team-creation callback: job is fixed at 12, with the adapter as target and the
     * participant as captured; the holder is not passed on.
     */
    constructor(
        adapter: CreateTeamAdapter,
        participant: Participant,
        holder: CreateTeamAdapter.ParticipantViewHolder
    ) : this(
        12,
        adapter,
        participant
    )
}
