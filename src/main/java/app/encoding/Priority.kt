package app.encoding

/** Priority of a TransportContext; DEFAULT is what TransportContext.newBuilder() starts with. */
enum class Priority { DEFAULT }
