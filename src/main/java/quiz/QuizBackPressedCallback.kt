package quiz

import androidx.activity.OnBackPressedCallback

/**
 * Back handling of the quiz question: while enabled, back does nothing.
 */
class QuizBackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {}
}
