package app.ui.tree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.sequences.SequenceScope

class ViewTreeWalker(
    private val view: View,
) {
    suspend fun SequenceScope<View>.walk() {
        yield(view)

        if (view !is ViewGroup) {
            return
        }

        // Each child is walked in turn, so every descendant follows its parent.
        view.children.forEach { with(ViewTreeWalker(it)) { walk() } }
    }
}
