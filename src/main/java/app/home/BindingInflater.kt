package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentHomeBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [FragmentHomeBinding.inflate].
 */
object BindingInflater :
    FunctionReferenceImpl(
        3,
        FragmentHomeBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/gartalin/fantaapp/databinding/FragmentHomeBinding;",
        0
    ),
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    /**
     * The arity 3 and the signature string passed to the superclass describe this same inflate
     * overload, so change them together.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, attachToParent)
    }
}
