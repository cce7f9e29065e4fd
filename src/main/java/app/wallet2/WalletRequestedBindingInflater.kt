package app.wallet2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.WalletRequestedBinding

/**
 * Implementation of the function that inflates the data binding class
 */
internal object WalletRequestedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> WalletRequestedBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): WalletRequestedBinding {
        // Forwards all three arguments unchanged, so the caller alone decides whether the view is
        // attached.
        return WalletRequestedBinding.inflate(inflater, container, attachToRoot)
    }
}
