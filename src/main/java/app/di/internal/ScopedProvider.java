/*
 * Lazily takes one value from a delegate and then returns that cached value on later calls. It
 * uses double-checked locking on the volatile instance, with UNINITIALIZED marking a value not yet
 * computed.
 */
package app.di.internal;

public final class ScopedProvider implements ih.a_2 {

  public static final Object UNINITIALIZED = new Object();

  public volatile DelegateProvider delegate;
  public volatile Object instance;

  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();

          // A recursive get() made inside delegate.get() may already have stored a value. If that
          // value differs from this result, the call throws instead of overwriting it.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }

          instance = result;
          delegate = null;
        }
      }
    }
    return result;
  }

  public static ih.a_2 of(DelegateProvider delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider provider = new ScopedProvider();
    // The marker must be set here, because a fresh field holds null and get() would return that
    // null as if it were the cached value.
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }
}
