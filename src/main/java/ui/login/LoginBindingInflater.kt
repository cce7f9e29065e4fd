/*
 * Adapts ActivityLoginBinding.inflate into a three-argument function object, forwarding the
 * inflater, optional parent and attach flag unchanged.
 */
package ui.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ActivityLoginBinding

object LoginBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityLoginBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(p1, p2, p3)
    }
}
