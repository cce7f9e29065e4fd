/*
 * Waits one second, then shows the end-season alert if the championship has ended.
 */
package app.hilt

import app.config.AppConfig
import com.gartalin.fantaapp.presentation.MainActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.endChampionshipAfterDelay() {
    delay(1_000)
    if (AppConfig.isChampionshipEnded()) showEndSeasonAlert()
}
