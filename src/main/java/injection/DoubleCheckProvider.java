package injection;

/**
 * Ensures a given {@link ScopedProvider} is invoked at most once, caching the value it returns. Wrapping a provider that is
 * already a {@link DoubleCheckProvider} returns it unchanged. Concurrent access may wait on the monitor lock for the duration
 * of the lazy instantiating invocation.
 */
public final class DoubleCheckProvider implements ScopedProvider {
  /**
   * Marker for the "uninitialized" state. This value should only be used for reference equality comparison.
   */
  public static final Object UNINITIALIZED = new Object();

  /**
   * Wraps a given provider so that its value is computed only once.
   * @param delegate The provider to double-check-wrap
   * @return An idempotency-wrapped provider
   */
  public static ScopedProvider of(final ScopedProvider delegate) {
    if(delegate instanceof DoubleCheckProvider) return delegate;

    final DoubleCheckProvider provider = new DoubleCheckProvider();
    // Must be set explicitly: the default null would count as a cached value, so get() would
    // return null without ever calling the delegate.
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  public volatile ScopedProvider delegate;
  public volatile Object instance;

  @Override
  public Object get() {
    final Object instance = this.instance;
    // The volatile field is read once into a local so that the value checked is the value
    // returned.
    if(instance != UNINITIALIZED) return instance;

    synchronized(this) {
      final Object out = this.instance;
      // Re-checked under the lock because another thread may have finished initializing while this
      // one waited.
      if(out != UNINITIALIZED) return out;

      final Object newInstance = delegate.get();
      // The delegate may re-enter get() on this thread, since the monitor is reentrant. Re-reading
      // shows whether that nested call already stored a value.
      final Object existingInstance = this.instance;

      if(existingInstance != UNINITIALIZED && existingInstance != newInstance) throw new IllegalStateException(
        "Scoped provider was invoked recursively returning different results: " + existingInstance +
          " & " + newInstance + ". This is likely due to a circular dependency."
      );

      // If delegate.get() throws, this point is never reached. The state stays uninitialized and
      // the next call retries.
      this.instance = newInstance;
      // Throwing the delegate away allows it to be garbage-collected
      delegate = null;
      return newInstance;
    }
  }
}
