package app.util

class BooleanResultHandler(
    private val actionSuccess: () -> Unit,
    private val actionFailure: () -> Unit
) : e.b_2<Boolean> {
    /**
     * Exactly one of the two actions runs for each result.
     */
    override fun d(result: Boolean) {
        if (result) actionSuccess() else actionFailure()
    }
}
