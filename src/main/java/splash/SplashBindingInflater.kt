package splash

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SplashBinding

/** Stateless factory for the splash binding; the arguments pass straight to the generated inflate. */
object SplashBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SplashBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): SplashBinding =
        SplashBinding.inflate(p1, p2, p3)
}
