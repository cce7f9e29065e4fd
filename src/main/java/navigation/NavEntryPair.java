package navigation;

import backstack.UiState;

/**
 * Holds a UiState navigator together with an EntryHandler as a fixed pair of references.
 */
public final class NavEntryPair {

    public final UiState navigator;
    public final EntryHandler handler;

    public NavEntryPair(final UiState navigator, final EntryHandler handler) {
        this.navigator = navigator;
        this.handler = handler;
    }

}
