package injection;

import ih.a_2;

/**
 * A provider whose value can be cached by wrapping it in a {@link DoubleCheckProvider}.
 */
public interface ScopedProvider extends a_2 {}
