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

        // Only direct children are yielded here; deeper descendants are not visited.
        yieldAll(view.children)
    }
}
