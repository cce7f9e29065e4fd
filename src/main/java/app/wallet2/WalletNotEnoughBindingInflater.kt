package app.wallet2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.WalletNotEnoughBinding

/**
 * Implementation of the function that inflates the data binding class
 */
internal object WalletNotEnoughBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> WalletNotEnoughBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): WalletNotEnoughBinding {
        // With a null container the view comes back unattached, whatever attachToRoot says.
        return WalletNotEnoughBinding.inflate(inflater, container, attachToRoot)
    }
}
