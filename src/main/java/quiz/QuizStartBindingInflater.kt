/*
 * Exposes ActivityQuizStartBinding::inflate as a reusable three-argument function object.
 */
package quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ActivityQuizStartBinding

object QuizStartBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActivityQuizStartBinding> by ActivityQuizStartBinding::inflate
