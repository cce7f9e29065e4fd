package app.resource.loader

import app.options.ContextHolder
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

internal class SemaphoreLoader(
    val cache: ImageResource,
    val gate: ContextHolder,
    val semaphore: Semaphore,
    val dispatcher: MyTeamProvider,
) {
    // Runs the blocking load while holding one of the semaphore's permits.
    suspend fun loadWithPermit(): LoadResult = semaphore.withPermit {
        // The load runs on the injected dispatcher while the permit is held.
        withContext(dispatcher) {
            loadResource(this@SemaphoreLoader)
        }
    }
}
