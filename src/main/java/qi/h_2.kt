package qi

/**
 * Builds a k_2 from an id and the previous k_2, always passing 0 as the third argument.
 */
internal object h_2 : (Long, k_2) -> k_2 {
    override fun invoke(id: Long, prev: k_2): k_2 {
        return k_2(id, prev, 0)
    }
}
