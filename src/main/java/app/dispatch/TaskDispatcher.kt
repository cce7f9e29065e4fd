/*
 * Sends activity results and rewarded-ad callbacks to one of several targets, chosen by an integer
 * kind. Each branch casts the target to the type that kind expects, so a wrong kind and target
 * pair throws a ClassCastException only when the callback fires. An activity result is logged,
 * refreshes a fragment on success, or resumes a barcode scanner. A reward is either passed to a
 * callback or stored in a Ref.ObjectRef, then logged with its amount.
 */
package app.dispatch

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callback.ResultCallback
import app.ui.binding.CreateTeamQrScanBinding
import app.ui.binding.FragmentLeagueQrScanBinding
import app.share.BindingFragment
import app.util.AppLogger
import com.gartalin.fantaapp.presentation.base.BaseActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateScanQrFragment
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamQrScanActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

/**
 * Shared implementation of small callbacks: [kind] selects the behaviour and [target] holds the
 * object the callback works on. Activity results (kinds 14, 15, 25 and the scanner default, R being
 * the contract's result type) and ad rewards (18 and the default).
 */
class TaskDispatcher<R>(
    val target: Any?,
    val kind: Int,
) : ActivityResultCallback<R>,
    OnUserEarnedRewardListener {

    override fun onActivityResult(result: R) {
        when (kind) {
            14 -> {
                // Kind 14 ignores the result and only logs under the activity's tag.
                val baseActivity = target as BaseActivity<*>
                Log.d(baseActivity.tag, "Successfull reported!")
            }
            15 -> {
                val bindingFragment = target as BindingFragment<*>
                val result2 = result as ActivityResult
                // -1 is Activity.RESULT_OK, so a cancelled or failed result leaves the fragment
                // untouched.
                if (result2.resultCode == -1) {
                    bindingFragment.updateAfterResult()
                }
            }
            25 -> {
                val participateScanQrFragment = target as LeagueParticipateScanQrFragment
                val dataBinding = participateScanQrFragment.binding
                // The scanner kinds resume the barcode view whatever the result code, so scanning
                // restarts once the launched screen returns; the binding cast fails if the target
                // holds a different binding type.
                val binding = dataBinding as FragmentLeagueQrScanBinding
                val barcodeScanner = binding.barcodeScannerView
                barcodeScanner.resume()
            }
            else -> {
                val qrScanActivity = target as CreateTeamQrScanActivity
                val dataBinding = qrScanActivity.binding
                val binding = dataBinding as CreateTeamQrScanBinding
                val barcodeScanner = binding.barcodeScannerView
                barcodeScanner.resume()
            }
        }
    }

    /**
     * The cast to Ref.ObjectRef<Any?> cannot be checked at runtime because of type erasure, so the
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val amount: Int
        when (kind) {
            18 -> {
                val onEarn = target as ResultCallback
                // The callback runs before the amount is read and logged.
                onEarn.invoke(rewardItem)
                amount = rewardItem.amount
                val messageNontest = "======== ADMOB with reward =============== TYPE -  " + rewardItem + ".type /// AMOUNT - " + amount
                AppLogger.d("AdMobUtil", messageNontest)
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = rewardItem
                // The reward now sits in the shared ref, where its holder can read it after this
                // callback returns.
                amount = rewardItem.amount
                val message = "======== ADMOB with reward =============== TYPE -  " + rewardItem + ".type /// AMOUNT - " + amount
                AppLogger.e("AdMobUtil", message)
            }
        }
    }

}
