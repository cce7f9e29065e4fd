package app.di.internal;

/** Provider that {@link ScopedProvider} wraps and caches. */
public interface DelegateProvider extends ih.a_2 {}
