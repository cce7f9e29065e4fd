package app.callback

/** A result handed back to the caller: a UIState, a model, or whatever the call reports. */
typealias ResultCallback = (Any?) -> Any?

/** An action with no argument, such as a dialog button. */
typealias Callback = () -> Any?
