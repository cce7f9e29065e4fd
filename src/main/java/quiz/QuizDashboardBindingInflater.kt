/*
 * Exposes ActivityQuizDashboardBinding::inflate as a reusable three-argument function object.
 */
package quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ActivityQuizDashboardBinding

object QuizDashboardBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActivityQuizDashboardBinding> by ActivityQuizDashboardBinding::inflate
