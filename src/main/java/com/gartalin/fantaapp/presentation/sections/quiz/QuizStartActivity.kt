/*
 * Runs one timed quiz question taken from VelleRiaStore.quiz. QuizCountdownTimer counts down over
 * timeToAnswer seconds and shares the remaining seconds through an IntRef. Radio changes go to
 * RadioCheckedListener, and the buttons go to QuizStartCallback with codes 1 and 2. submitAnswer
 * stops the timer and sends the chosen answer when there is one. It then shows a loader and
 * requests a rewarded ad, with code 0 as that ad's callback.
 */
package com.gartalin.fantaapp.presentation.sections.quiz

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.viewModels
import ads.AdMobUtil
import app.config.VelleRiaStore
import app.quiz.QuizViewModel
import app.ui.binding.ActivityQuizStartBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.util.LoaderHelper
import app.util.TextFormatter
import com.gartalin.fantaapp.presentation.base.BaseActivity
import kotlin.jvm.internal.Ref
import quiz.QuizBackPressedCallback
import quiz.QuizCountdownTimer
import quiz.QuizStartBindingInflater
import quiz.QuizStartCallback
import quiz.RadioCheckedListener

class QuizStartActivity : BaseActivity<ActivityQuizStartBinding>(QuizStartBindingInflater) {
    private var countDownTimer: CountDownTimer? = null
    private val quizViewModel: QuizViewModel by viewModels()

    override fun setupContent() {
        // The continue button starts disabled at 30% opacity.
        binding.continueBtn.apply {
            this.isEnabled = false
            this.alpha = 0.3f
        }

        // This needs a quiz with a question and at least four answers: `!!` throws on a null quiz
        // or question, and List.get throws when the answer list has fewer than four entries.
        binding.questionTv.text =
            TextFormatter.getHtmlText(VelleRiaStore.quiz?.question!!)
        binding.answer1.text = VelleRiaStore.quiz?.answer?.get(0)?.answer
        binding.answer2.text = VelleRiaStore.quiz?.answer?.get(1)?.answer
        binding.answer3.text = VelleRiaStore.quiz?.answer?.get(2)?.answer
        binding.answer4.text = VelleRiaStore.quiz?.answer?.get(3)?.answer

        val initialQuizTime = VelleRiaStore.timeToAnswer
        // The IntRef gives the timer object a mutable counter that it shares with this activity,
        // starting at timeToAnswer.
        val quizTime = Ref.IntRef()
        quizTime.element = initialQuizTime

        // For a timeToAnswer of 10, the bar spans -1 to 9.
        binding.progressbar.max = initialQuizTime - 1
        binding.progressbar.min = -1
        binding.progressbar.progress = initialQuizTime

        binding.counterTv.text = initialQuizTime.toString()

        // The duration is in milliseconds, so 10 seconds gives 10000.
        countDownTimer = QuizCountdownTimer(this, quizTime, initialQuizTime * 1000L)
        countDownTimer?.start()


        binding.radioGroup.setOnCheckedChangeListener(RadioCheckedListener(this, 0))

        binding.continueBtn.clickListener(
            QuizStartCallback(
                this,
                1
            )
        )
        binding.closeBtn.clickListener(
            QuizStartCallback(
                this,
                2
            )
        )



        binding.closeBtn.changeBackgroundTintByTheme()
        binding.continueBtn.changeBackgroundTintByTheme()


        //OnBackPressedCallback
        backPressedCallback = QuizBackPressedCallback(false)
        // Because this activity is passed as lifecycle owner, the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@QuizStartActivity, backPressedCallback!!)
    }

    override fun onDarkModeEnabled() {
    }

    override fun onLightModeEnabled() {
    }

    /**
     * Returns the position of the checked answer from 0 to 3, or -1 when none is checked.
     */
    fun getSelectedAnswerIndex(): Int = when {
        binding.answer1.isChecked -> 0
        binding.answer2.isChecked -> 1
        binding.answer3.isChecked -> 2
        binding.answer4.isChecked -> 3
        else -> -1
    }

    fun submitAnswer() {
        // The `!!` requires setupContent to have created the timer first.
        countDownTimer!!.cancel()
        // The selected position is mapped to its stored answer id through
        // VelleRiaStore.getAnswerId; with nothing checked the result is -1.
        val currentAnswerId = getSelectedAnswerIndex().takeIf { it >= 0 }?.let {
            VelleRiaStore.getAnswerId(it)
        } ?: -1

        //Only send the answer when the user picked one
        if (currentAnswerId != -1)
            quizViewModel.setAnswerQuiz(
                getSelectedAnswerIndex().takeIf { it >= 0 }?.let {
                    VelleRiaStore.getAnswerId(it)
                } ?: -1,
                VelleRiaStore.questionId
            )

        // The loader and the ad request run whether or not an answer was sent, so a quiz left
        // unanswered continues the same way.
        LoaderHelper.showLoader(this)
        AdMobUtil.loadWithRewardAd(this, QuizStartCallback(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer from ticking into a destroyed activity.
        countDownTimer?.cancel()
    }

    companion object {
        /**
         * Only the extras of the optional intent are copied, and flags are added only when given.
         */
        @JvmStatic
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            flags: Int? = null,
            intent: Intent? = null,
        ) {
            val newIntent = Intent(activity, QuizStartActivity::class.java).apply {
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
