/*
 * Loads configuration and regulation data for a locale: getConfig first posts LoadingState to
 * configData, then forwards whatever the repository callback delivers into the same LiveData,
 * which observers read through the getConfig property.
 */
package app.config2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.config3.ConfigDataSource
import com.gartalin.fantaapp.common.other.LoadingState
import app.livedata.MutableStateLiveData
import java.util.Locale

class ConfigViewModel(
    private val repository: ConfigDataSource,
) : ViewModel() {

    fun getConfig(
        locale: Locale,
        auth: Boolean = true,
    ) {

        configData.postValue(LoadingState)

        repository.getConfigAndRegulation(locale, auth) {
            configData.postValue(it)
        }
    }

    val configData = MutableStateLiveData<ConfigData>()
    val getConfig: LiveData<*> get() = configData

}
