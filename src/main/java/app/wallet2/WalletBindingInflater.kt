package app.wallet2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.WalletBinding

/**
* Implementation of the function that inflates the data binding class
*/
internal object WalletBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> WalletBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): WalletBinding {
        // The object holds no state, so it can serve every inflation of the wallet layout.
        return WalletBinding.inflate(inflater, container, attachToRoot)
    }
}
