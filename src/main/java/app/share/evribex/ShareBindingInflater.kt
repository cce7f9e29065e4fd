/*
 * Wraps the generated ShareEvriBexBinding.inflate as a three-argument function object taking an
 * inflater, an optional parent and an attach flag.
 */
package app.share.evribex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ShareEvriBexBinding

object ShareBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ShareEvriBexBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ShareEvriBexBinding {
        return ShareEvriBexBinding.inflate(p1, p2, p3)
    }
}
