/*
 * Exposes ActivityRankingClassificationBinding.inflate as a function value taking an inflater, a
 * parent and an attach flag, for use wherever such a binding factory is expected.
 */
package app.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ActivityRankingClassificationBinding

object RankingBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityRankingClassificationBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityRankingClassificationBinding {
        return ActivityRankingClassificationBinding.inflate(inflater, parent, attachToParent)
    }
}
