package app.resource.loader

import app.options.ContextHolder
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

internal class SemaphoreLoader(
    val cache: ImageResource,
    val gate: ContextHolder,
    val semaphore: Semaphore,
    val dispatcher: MyTeamProvider,
) {
    // Runs the blocking load while holding one of the semaphore's permits.
    suspend fun loadWithPermit(): LoadResult = semaphore.withPermit {
        // EmptyCoroutineContext adds nothing, so the load keeps the caller's dispatcher while the
        // permit is held.
        withContext(EmptyCoroutineContext) {
            loadResource(this@SemaphoreLoader)
        }
    }
}
