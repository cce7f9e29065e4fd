/*
 * Routes a repository result into one of LeagueViewModel's six state holders, chosen by a fixed
 * index.
 */
package app.league2

import com.gartalin.fantaapp.common.other.UIState

class LeagueCallback(private val owner: LeagueViewModel, private val index: Int) : (UIState<*>) -> Unit {
    override fun invoke(result: UIState<*>) {
        // Index 5, and any value outside 0 to 4, lands in exitState.
        when(this.index) {
            0 -> owner.getSingleState.value = result
            1 -> owner.removeState.value = result
            2 -> owner.createState.value = result
            3 -> owner.addState.value = result
            4 -> owner.getAllState.value = result
            else -> owner.exitState.value = result
        }
    }
}
