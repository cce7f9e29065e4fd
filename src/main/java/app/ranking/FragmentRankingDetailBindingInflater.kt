package app.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.RankingDetailBinding

/**
 * Exposes RankingDetailBinding.inflate as a function value taking inflater, parent and
 * attach flag.
 */
object FragmentRankingDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RankingDetailBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RankingDetailBinding {
        return RankingDetailBinding.inflate(inflater, parent, attachToParent)
    }
}
