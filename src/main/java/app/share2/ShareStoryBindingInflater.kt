/*
 * A singleton with the binding-inflation signature that forwards to ShareStoryBinding.inflate, so
 * it can be passed wherever that function type is expected.
 */
package app.share2

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding.ShareStoryBinding

object ShareStoryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ShareStoryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShareStoryBinding {
        return ShareStoryBinding.inflate(inflater, parent, attachToParent)
    }
}
