/*
 * Collects the fields of a TransportContext and builds it. backendName is checked when it is set,
 * and again in build together with priority, while payload may stay null.
 */
package app.dispatch;

import app.billing.TransportContext;
import app.encoding.Priority;

/** Builder of a TransportContext (backend name, payload, priority), as TransportContext.newBuilder() makes it. */
public final class LogEventBuilder {
    public final int kind;
    public String backendName;
    public byte[] payload;
    public Priority priority;

    /**
     * The char argument is ignored; only kind is kept.
     */
    public LogEventBuilder(char unused, int kind) {
        this.kind = kind;
    }

    public LogEventBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public TransportContext build() {
        if (backendName == null || priority == null) {
            // With both fields missing, the message reads "Missing required properties:
            // backendName priority".
            throw new IllegalStateException("Missing required properties:" + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
        }
        return new TransportContext(backendName, payload, priority);
    }
}
