package app.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.FragmentRankingDetailBinding

/**
 * Exposes FragmentRankingDetailBinding.inflate as a function value taking inflater, parent and
 * attach flag.
 */
object FragmentRankingDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRankingDetailBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRankingDetailBinding {
        return FragmentRankingDetailBinding.inflate(inflater, parent, attachToParent)
    }
}
