/*
 * Shows the quiz entry screen. The start and close buttons are wired to QuizDashboardCallback with
 * codes 0 and 1. The body text is filled in only when VelleRiaStore reports a quiz as available.
 * The close icon is tinted for dark or light mode. A successful result for request code 19 is
 * passed back to this screen's caller, and the screen then finishes.
 */
package com.gartalin.fantaapp.presentation.sections.quiz

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.config.VelleRiaStore
import app.quiz.QuizViewModel
import app.ui.binding.ActivityQuizDashboardBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import quiz.QuizDashboardBindingInflater
import quiz.QuizDashboardCallback

class QuizDashboardActivity :
    BaseActivity<ActivityQuizDashboardBinding>(QuizDashboardBindingInflater) {
    val viewModel: QuizViewModel by viewModels()

    override fun setupContent() {

        binding.startBtn.clickListener(
            QuizDashboardCallback(
                this,
                0
            )
        )
        binding.closeIv.clickListener(
            QuizDashboardCallback(
                this,
                1
            )
        )


        // When no quiz is available, bodyTv keeps its layout text. The numbers are turned into
        // strings before HTML parsing; for example, timeToAnswer 15 and fantaPoints 50 become "15"
        // and "50" in the formatted body.
        if (VelleRiaStore.checkIfQuizIsAvailable())
            binding.bodyTv.text = TextFormatter.getHtmlText(
                getString(
                    R.string.quiz_dashboard_body,
                    VelleRiaStore.timeToAnswer.toString(), VelleRiaStore.fantaPoints.toString()
                )
            )


        binding.startBtn.changeBackgroundTintByTheme()

    }

    override fun onDarkModeEnabled() {
        // MULTIPLY multiplies each icon pixel by the colour, so white keeps the icon's own colours
        // while app_fantasy_dark darkens them.
        binding.closeIv.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.white
            ), PorterDuff.Mode.MULTIPLY
        )
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.app_fantasy_dark
            ), PorterDuff.Mode.MULTIPLY
        )
    }

    //Always remember to check if the request code and the result code are correct before doing anything with the data
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a cancelled result, leaves the dashboard open.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    companion object {
        /**
         * This has no default request code, so each caller must pass one. Only the extras of the
         * optional intent are copied, and flags are added only when given.
         */
        @JvmStatic
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            flags: Int? = null,
            intent: Intent? = null,
        ) {
            val newIntent = Intent(activity, QuizDashboardActivity::class.java).apply {
                intent?.run {
                    putExtras(this)
                }
                flags?.run {
                    addFlags(this)
                }
            }
            activity.startActivityForResult(newIntent, requestCode)
        }
    }
}
