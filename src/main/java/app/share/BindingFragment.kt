/*
 * Base fragment that inflates its view binding through a supplied inflater function, then runs a
 * fixed setup sequence once the view exists: the subclass's initViews, a dark or light mode hook,
 * and loading of the theme color. It registers an activity result launcher while being
 * constructed. It also offers league alert dialogs that share one dialog builder and differ in
 * strings and in the continue callback. Subclasses must not touch binding before onCreateView,
 * because it is lateinit and reading it earlier throws.
 */
package app.share

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import quiz.QuizFlowCallback
import app.dispatch.TaskDispatcher
import app.ui.helpers.isDarkMode
import app.util.AlertDialogs
import app.util.TextFormatter
import app.util.ThemeColorResolver
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.MainActivity


abstract class BindingFragment<T : ViewBinding>(private val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, T>) : BaseHiltFragment() {

    var themeColor: Int = 0
    lateinit var binding: T
    /**
     * Registered in a property initializer because the result API requires registration before the
     * fragment is created; results go to a TaskDispatcher built with this fragment.
     */
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaskDispatcher(this,15))
    val logTag: String = this.javaClass.simpleName


    abstract fun initViews()

    open fun updateAfterResult(){

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    open fun loadThemeColor(){
        themeColor = ThemeColorResolver.getSelectedThemeColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before the mode hooks, so they can use views it set up; loadThemeColor
        // runs last, so themeColor still holds its previous value (0 on first entry) during
        // initViews and the hooks.
        initViews()

        when(isDarkMode()){
            true->onDarkMode()
            false->onLightMode()
        }
        loadThemeColor()
        Log.d(logTag,"entering...")
    }


    open fun onLightMode(){

    }

    open fun onDarkMode(){

    }

    /**
     * The continue button runs a FragmentFinishAction built from exists and this fragment; the
     * not-exists variant below differs only in its strings and the selector it passes.
     */
    fun showLeagueExistsAlert(exists: Boolean = false) {
        AlertDialogs.showCustomAlertLeague(
            requireActivity(),
            TextFormatter.getHtmlText(getString(R.string.alert_league_exists_title)),
            TextFormatter.getHtmlText(getString(R.string.alert_league_exists_description)),
            R.string.alert_league_exists_button,
            continueCallback = FragmentFinishAction(exists, this, 0)
        ).show()
    }


    fun showLeagueNotExistsAlert(exists: Boolean = false) {
        AlertDialogs.showCustomAlertLeague(
            requireActivity(),
            TextFormatter.getHtmlText(getString(R.string.alert_league_not_exists_title)),
            TextFormatter.getHtmlText(getString(R.string.alert_league_not_exists_description)),
            R.string.alert_league_not_exists_button,
            continueCallback = FragmentFinishAction(exists, this, 1)
        ).show()
    }



    /**
     * The action is wrapped in a QuizFlowCallback and runs when the dialog's continue button
     * fires.
     */
    fun showAddedToLeagueAlert(action: () -> Any?) {
        AlertDialogs.showCustomAlertLeague(
            requireActivity(),
            TextFormatter.getHtmlText(getString(R.string.alert_league_participation_title)),
            TextFormatter.getHtmlText(getString(R.string.alert_league_participation_message)),
            R.string.alert_league_limit_exceeded_button_cancel,
            continueCallback = QuizFlowCallback(action, 2)
        ).show()
    }

    /**
     * Clears the deeplink league id on the host before showing an alert with no continue callback;
     * the cast assumes the host activity is MainActivity and throws otherwise.
     */
    fun showLimitExceededAlertLeague() {
        (activity as MainActivity).setLeagueIdFromDeeplink("")
        AlertDialogs.showCustomAlertLeague(
            requireActivity(),
            TextFormatter.getHtmlText(getString(R.string.alert_league_limit_exceeded_title)),
            TextFormatter.getHtmlText(getString(R.string.alert_league_limit_exceeded_description)),
            R.string.alert_league_limit_exceeded_button_cancel,
        ).show()
    }


}
