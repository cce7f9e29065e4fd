package app.hilt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config2.ConfigViewModel
import app.config3.ConfigRepository
import app.features.AuthViewModel
import app.remote.auth.AuthRemoteSourceImpl
import com.google.gson.Gson

/** Builds the app's view models, each with its repository; every repository takes one shared Gson. */
object AppViewModelFactory : ViewModelProvider.Factory {
    private val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        AuthViewModel::class.java -> AuthViewModel(AuthRemoteSourceImpl(gson))
        ConfigViewModel::class.java -> ConfigViewModel(ConfigRepository(gson))
        else -> ViewModelProvider.NewInstanceFactory().create(modelClass)
    } as T
}
