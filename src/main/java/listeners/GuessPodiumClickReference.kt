package listeners

import app.jalvovia.JalvoViaAdapter
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.fragment.JalvoViaDashboardFragment

/**
 * The guess-the-podium grid's selection listener: the picked pilots are shown on the podium; after a
 * removal ([added] false) the place it left is hidden.
 */
class GuessPodiumClickReference(
    private val fragment: JalvoViaDashboardFragment,
    private val kind: Int,
) : (MutableList<JalvoViaAdapter.PodiumPilot>, Boolean) -> Unit {
    override fun invoke(pilots: MutableList<JalvoViaAdapter.PodiumPilot>, added: Boolean) {
        fragment.showPodium(pilots, added)
    }
}
