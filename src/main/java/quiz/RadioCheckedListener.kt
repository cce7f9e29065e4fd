/*
 * Reacts to a radio group selection according to the action code. Code 0 enables the quiz continue
 * button and shows it at full opacity. Any other code updates a TeamIconComponent's layers and
 * reports whether the checked id is R.id.male_radio.
 */
package quiz

import android.view.KeyEvent
import android.widget.RadioGroup
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.components.teamicon.TeamIconComponent
import com.gartalin.fantaapp.presentation.sections.quiz.QuizStartActivity

class RadioCheckedListener(
    private val target: KeyEvent.Callback,
    private val action: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, viewId: Int) {
        when (action) {
            0 -> (target as QuizStartActivity).apply {
                binding.continueBtn.isEnabled = true
                binding.continueBtn.alpha = 1F
            }
            else -> (target as TeamIconComponent).apply {
                updateLayerVisibility(viewId == R.id.male_radio)
                // onGenderChanged is nullable, so the notification is skipped when no listener is
                // set.
                onGenderChanged?.invoke(viewId == R.id.male_radio)
            }
        }
    }
}
