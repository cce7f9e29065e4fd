package app.share

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.hilt.AppViewModelFactory

/**
 * Base of every screen. `by viewModels()` takes the default factory, which builds each view model
 * with its repository (the generated dependency graph that once did this is gone).
 */
abstract class InjectableComponentActivity : AppCompatActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppViewModelFactory
}
