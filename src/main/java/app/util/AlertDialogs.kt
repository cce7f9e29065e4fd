/*
 * Builds styled AlertDialog instances from inflated view bindings. Most builders treat -1 in a
 * resource argument as "hide this view". Each builder creates the dialog, puts its binding in one
 * of the object's shared fields, fills the views, and wires the buttons and a BackKeyListener. It
 * then clears the field and returns the dialog without showing it; only showApiAlert calls show
 * itself. Because every call uses the same shared fields, a builder expects no other builder to
 * run between its inflate and its clear. showGiftBanner instead slides a banner in with a
 * ValueAnimator, and PositionResetListener sets the window's x to zero when that animation ends.
 */
package app.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.PorterDuff
import android.text.Spanned
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import app.home.ServiceProvider
import app.campaigns.ActionHandler
import app.home.adapter.ActionLambda

import app.ui.binding.AlertBannerGiftBinding
import app.ui.binding.AlertCustomBinding
import app.ui.binding.AlertCustomWithAnimationBinding
import app.ui.helpers.ActivityAction
import app.ui.helpers.AnimatorUpdateDispatcher
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.isDarkMode
import app.ui.helpers.show
import app.constants.ApiConstants
import app.callback.Callback
import com.aloiadavide.fonefantasy.R

object AlertDialogs {
    /**
     * Each builder call sets its field while building the dialog and clears it before returning,
     * so no views are kept once the dialog is built.
     */
    private var alertBinding: AlertCustomBinding? = null
    private var animatedAlertBinding: AlertCustomWithAnimationBinding? = null
    private var giftBannerBinding: AlertBannerGiftBinding? = null

    /**
     * Picks a continue callback and body text from the error code, then shows a single-button
     * alert through showCustomAlert; error is also passed as the body's format argument.
     */
    fun showApiAlert(activity: Activity, error: String?, descriptionResource: Int = -1) {
        // Kept for any error other than the two matched codes, including null.
        var action: Callback = ServiceProvider(2)
        var descRes = descriptionResource

        when (error) {
            ApiConstants.RESPONSE_API_401 -> {
                action = ActivityAction(activity, 1)
                // The 401 case replaces any descriptionResource the caller gave, so a call with
                // error 401 and descriptionResource 5 still shows session_expired_401.
                descRes = R.string.session_expired_401
            }
            ApiConstants.RESPONSE_API_403 -> {
                action = ActivityAction(activity, 2)
            }
        }

        // cancelRes -1 hides the cancel button; descRes is still -1 only when neither the caller
        // nor the 401 branch set it, and then the generic API error text is used.
        showCustomAlert(
            activity = activity,
            logoRes = R.drawable.feedback_ic,
            titleRes = R.string.home_alert_api_error_title,
            bodyRes = if (descRes == -1) R.string.home_alert_api_error_description else descRes,
            bodyArg = error,
            continueRes = R.string.button_ok,
            cancelRes = -1,
            continueCallback = action,
            cancelCallback = null).show()
    }

    /**
     * Every resource argument defaults to -1, which hides its view. The body text is chosen in
     * this order: bodyRes formatted with bodyArg, then descriptionString if it is not empty,
     * otherwise the body view is hidden.
     */
    fun showCustomAlert(
        activity: Activity,
        @DrawableRes logoRes: Int = -1,
        @StringRes titleRes: Int = -1,
        @StringRes bodyRes: Int = -1,
        bodyArg: String? = "",
        @StringRes continueRes: Int = -1,
        @StringRes cancelRes: Int = -1,
        continueCallback: Callback? = null,
        cancelCallback: Callback? = null,
        showCloseBtn: Boolean = false,
        descriptionString: String = "",
        bodyClickAction: Callback? = null
    ): AlertDialog {
        // create() returns the AlertDialog itself without showing it, so the caller decides when
        // to call show().
        val dialogBuilder =
            AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
        alertBinding = AlertCustomBinding.inflate(activity.layoutInflater)
        dialogBuilder.setView(alertBinding!!.root)
        // Touches outside the dialog do not close it, so only the buttons, the close icon and the
        // key listener can end it.
        dialogBuilder.setCanceledOnTouchOutside(false)

        if (logoRes != -1) alertBinding!!.logoIv.setBackgroundResource(logoRes) else alertBinding!!.logoIv.hide()
        if (titleRes != -1) alertBinding!!.descriptionTitleTv.text =
            TextFormatter.getHtmlText(activity.getString(titleRes)) else alertBinding!!.descriptionTitleTv.hide()

        if (bodyRes != -1) {
            // bodyArg goes to getString as a format argument; if it is null and the string has a
            // %s, Java formatting writes the text "null".
            alertBinding!!.descriptionBodyTv.text =
                TextFormatter.getHtmlText(activity.getString(bodyRes, bodyArg))
            // The body click listener is set only when bodyRes is used, and it is set even when
            // bodyClickAction is null.
            alertBinding!!.descriptionBodyTv.clickListener(ActionHandler(bodyClickAction, 3))
        } else if (descriptionString != ""){
            // descriptionString is set as plain text and is not passed through TextFormatter like
            // the resource strings.
            alertBinding!!.descriptionBodyTv.text = descriptionString
        } else alertBinding!!.descriptionBodyTv.hide()

        if (continueRes != -1) alertBinding!!.continueBtn.text =
            TextFormatter.getHtmlText(activity.getString(continueRes)) else alertBinding!!.continueBtn.hide()
        if (cancelRes != -1) alertBinding!!.cancelBtn.text =
            TextFormatter.getHtmlText(activity.getString(cancelRes)) else alertBinding!!.cancelBtn.hide()

        // With a callback, the continue button gets a DialogButtonAction holding the callback and
        // the dialog; without one, it gets a DialogDismissAction holding only the dialog.
        if (continueCallback != null) {
            alertBinding!!.continueBtn.clickListener(DialogButtonAction(continueCallback, dialogBuilder, 0))
        } else {
            alertBinding!!.continueBtn.clickListener(DialogDismissAction(dialogBuilder, 0))
        }

        // The cancel listener is attached even when cancelCallback is null or the button was
        // hidden above.
        alertBinding!!.cancelBtn.clickListener(DialogButtonAction(cancelCallback, dialogBuilder, 0))

        if (showCloseBtn) {
            alertBinding!!.closeIv.visibility = View.VISIBLE
            alertBinding!!.closeIv.clickListener(DialogDismissAction(dialogBuilder, 0))

            // Tint the close icon so it stays visible on the current theme
            if (activity.isDarkMode()) {
                // MULTIPLY multiplies the icon's pixels by the tint, so white leaves the icon's
                // colors unchanged and the dark color darkens it.
                alertBinding!!.closeIv.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    ),
                    PorterDuff.Mode.MULTIPLY
                )
            } else {
                alertBinding!!.closeIv.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.app_fantasy_dark
                    ),
                    PorterDuff.Mode.MULTIPLY
                )
            }
        } else {
            // GONE also removes the icon from the layout, so it takes no space.
            alertBinding!!.closeIv.visibility = View.GONE
        }

        dialogBuilder.setOnKeyListener(BackKeyListener(0))
        // The listeners hold the dialog and not the binding, so clearing the field here leaves
        // them working.
        alertBinding = null

        return dialogBuilder
    }

    /**
     * Title and description arrive as ready-made Spanned text and are set without the -1 check.
     * The logo and league images are both made visible, and only the two buttons follow the -1
     * rule.
     */
    fun showCustomAlertLeague(
        activity: Activity,
        title: Spanned,
        description: Spanned,
        @StringRes continueRes: Int = -1,
        @StringRes cancelRes: Int = -1,
        continueCallback: Callback? = null,
        cancelCallback: Callback? = null
    ): AlertDialog {
        val dialogBuilder =
            AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
        alertBinding = AlertCustomBinding.inflate(activity.layoutInflater)

        alertBinding!!.logoIv.show()
        alertBinding!!.leagueIv.show()
        alertBinding!!.descriptionBodyTv.text = description
        alertBinding!!.descriptionTitleTv.text = title

        if (continueRes != -1) alertBinding!!.continueBtn.text =
            TextFormatter.getHtmlText(activity.getString(continueRes)) else alertBinding!!.continueBtn.hide()

        if (cancelRes != -1) alertBinding!!.cancelBtn.text =
            TextFormatter.getHtmlText(activity.getString(cancelRes)) else alertBinding!!.cancelBtn.hide()

        // setView comes after the views are filled; the order does not matter because the binding
        // was inflated first and the dialog is not shown yet.
        dialogBuilder.setView(alertBinding!!.root)
        dialogBuilder.setCanceledOnTouchOutside(false)

        if (continueCallback != null) alertBinding!!.continueBtn.clickListener(
            DialogButtonAction(
                continueCallback,
                dialogBuilder, 0
            )
        ) else alertBinding!!.continueBtn.clickListener(DialogDismissAction(dialogBuilder, 0))
        alertBinding!!.cancelBtn.clickListener(DialogButtonAction(cancelCallback, dialogBuilder, 0))
        dialogBuilder.setOnKeyListener(BackKeyListener(0))
        alertBinding = null

        return dialogBuilder
    }

    /**
     * Same -1 rules and button wiring as showCustomAlert, on the animated layout, with no logo,
     * close icon or plain-text body option.
     */
    fun showCustomAlertWithAnimation(
        activity: Activity,
        @StringRes titleRes: Int = -1,
        @StringRes bodyRes: Int = -1,
        bodyArg: String? = "",
        @StringRes continueRes: Int = -1,
        @StringRes cancelRes: Int = -1,
        continueCallback: Callback? = null,
        cancelCallback: Callback? = null
    ): AlertDialog {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.CustomAlertDialog
            ).create()
        animatedAlertBinding = AlertCustomWithAnimationBinding.inflate(
            activity.layoutInflater
        )
        dialogBuilder.setView(animatedAlertBinding!!.root)
        dialogBuilder.setCanceledOnTouchOutside(false)

        if (titleRes != -1) animatedAlertBinding!!.descriptionTitleTv.text =
            TextFormatter.getHtmlText(activity.getString(titleRes)) else animatedAlertBinding!!.descriptionTitleTv.hide()
        if (bodyRes != -1) animatedAlertBinding!!.descriptionBodyTv.text =
            TextFormatter.getHtmlText(activity.getString(bodyRes, bodyArg)) else animatedAlertBinding!!.descriptionBodyTv.hide()
        if (continueRes != -1) animatedAlertBinding!!.continueBtn.text =
            TextFormatter.getHtmlText(activity.getString(continueRes)) else animatedAlertBinding!!.continueBtn.hide()
        if (cancelRes != -1) animatedAlertBinding!!.cancelBtn.text =
            TextFormatter.getHtmlText(activity.getString(cancelRes)) else animatedAlertBinding!!.cancelBtn.hide()

        if (continueCallback != null) {
            animatedAlertBinding!!.continueBtn.clickListener(
                DialogButtonAction(
                    continueCallback,
                    dialogBuilder, 0
                )
            )
        } else animatedAlertBinding!!.continueBtn.clickListener(DialogDismissAction(dialogBuilder, 0))
        animatedAlertBinding!!.cancelBtn.clickListener(DialogButtonAction(cancelCallback, dialogBuilder, 0))
        // The field is cleared before the key listener is set; that is fine because the key
        // listener does not use the binding.
        animatedAlertBinding = null
        dialogBuilder.setOnKeyListener(BackKeyListener(0))

        return dialogBuilder
    }

    /**
     * The logo is always set here; the continue and cancel buttons follow the -1 rule.
     */
    fun showCustomAlert(
        activity: Activity,
        @DrawableRes logoRes: Int,
        title: Spanned,
        description: Spanned,
        @StringRes continueRes: Int = -1,
        @StringRes cancelRes: Int = -1,
        continueCallback: Callback? = null,
        cancelCallback: Callback? = null
    ): AlertDialog {
        // Title and description are Spanned values set directly, so they always show; there is no
        // hide path for them here.
        val dialogBuilder =
            AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
        alertBinding = AlertCustomBinding.inflate(activity.layoutInflater)
        alertBinding!!.logoIv.setBackgroundResource(logoRes)
        alertBinding!!.descriptionBodyTv.text = description
        alertBinding!!.descriptionTitleTv.text = title
        if (continueRes != -1) alertBinding!!.continueBtn.text =
            TextFormatter.getHtmlText(activity.getString(continueRes)) else alertBinding!!.continueBtn.hide()
        if (cancelRes != -1) alertBinding!!.cancelBtn.text =
            TextFormatter.getHtmlText(activity.getString(cancelRes)) else alertBinding!!.cancelBtn.hide()

        dialogBuilder.setView(alertBinding!!.root)
        dialogBuilder.setCanceledOnTouchOutside(false)

        if (continueCallback != null) alertBinding!!.continueBtn.clickListener(
            DialogButtonAction(
                continueCallback,
                dialogBuilder, 0
            )
        ) else alertBinding!!.continueBtn.clickListener(DialogDismissAction(dialogBuilder, 0))
        alertBinding!!.cancelBtn.clickListener(DialogButtonAction(cancelCallback, dialogBuilder, 0))
        dialogBuilder.setOnKeyListener(BackKeyListener(0))
        alertBinding = null
        return dialogBuilder
    }

    /**
     * Unlike the other builders, this dialog is also not cancelable, so neither the back key nor
     * an outside touch cancels it, and the close icon is its explicit exit.
     */
    fun showGiftBanner(activity: Activity): AlertDialog {
        val dialogBuilder =
            AlertDialog.Builder(activity, R.style.QuizBannerDialog).create()
        giftBannerBinding = AlertBannerGiftBinding.inflate(activity.layoutInflater)
        dialogBuilder.setView(giftBannerBinding!!.root)
        dialogBuilder.setCanceledOnTouchOutside(false)
        dialogBuilder.setCancelable(false)

        dialogBuilder.window?.attributes?.apply {
            // The y offset of -100 pixels is measured from the position the window's gravity gives
            // it.
            y = -100
        }
        // Start off-screen on the left and bounce the banner into place
        dialogBuilder.window?.decorView?.translationX = -800f

        // The start value -800 matches the translationX set just above, so the first frame does
        // not jump. Each frame's value goes to the AnimatorUpdateDispatcher, and over 1500 ms the
        // BounceInterpolator makes the value settle at 0 with bounces near the end.
        val dropAnimation = ValueAnimator.ofFloat(-800f, 0f).apply {
            duration = 1500
            interpolator = BounceInterpolator()
            addUpdateListener(AnimatorUpdateDispatcher(dialogBuilder, 1))
            addListener(PositionResetListener(dialogBuilder))
        }

        // The animation starts here, not when the caller shows the dialog, so its 1500 ms run from
        // this call.
        dropAnimation.start()

        // The close icon dismisses the dialog and then cancels the animation. On Android, cancel
        // calls onAnimationCancel and then onAnimationEnd, so PositionResetListener still resets
        // x.
        giftBannerBinding!!.quizCloseIv.clickListener {
            dialogBuilder.dismiss()
            dropAnimation.cancel()
        }

        // A tap on the banner goes to ActionLambda with code 6, the activity and the dialog, so
        // that action can work with the dialog.
        giftBannerBinding!!.quizBanner.clickListener(ActionLambda(6, activity, dialogBuilder))
        giftBannerBinding = null

        dialogBuilder.setOnKeyListener(BackKeyListener(0))
        return dialogBuilder
    }

    /**
     * Only onAnimationEnd does any work. It sets the window's x offset to 0, both after the
     * animation finishes and after it is cancelled; the other three callbacks do nothing.
     */
    private class PositionResetListener(private val dialog: AlertDialog) :
        Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            dialog.window?.attributes?.apply {
                x = 0
            }
        }

        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit

    }

}
