/*
 * Exposes FragmentRankingBinding.inflate as a function value, passing the inflater, parent and
 * attach flag through unchanged.
 */
package app.ranking2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentRankingBinding

val RankingBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRankingBinding =
    { layoutInflater, root, attachToParent ->
        FragmentRankingBinding.inflate(layoutInflater, root, attachToParent)
    }
