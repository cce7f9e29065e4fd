/*
 * Exposes UploadResultsBinding.inflate as a function value taking inflater, parent and attach
 * flag.
 */
package app.uploads

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.UploadResultsBinding

val UploadResultsBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> UploadResultsBinding =
    UploadResultsBinding::inflate
