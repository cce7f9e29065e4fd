package app.billing

/** Registration key of NoOpEncoder in EncoderConfigurator; it carries no fields. */
class ClientMetrics
