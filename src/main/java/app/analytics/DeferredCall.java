/*
 * Callable that defers a request to its owner's handler. When call runs, it first readies the
 * handler, then has it process the stored bundle and request, and returns the handler's result.
 */
package app.analytics;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable {
    public final int mode;
    public final RequestData request;
    public final Bundle params;
    public final RequestHost owner;

    public DeferredCall(final RequestHost owner, final RequestData request, final Bundle params, final int mode) {
        this.mode = mode;
        this.request = request;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Every mode value, 0 included, takes the same path, so mode does not change what call
        // does.
        switch (this.mode) {
            default: {
                final RequestHost owner = this.owner;
                // ensureReady runs before process, and the handler is read from owner again after
                // it.
                owner.handler.ensureReady();
                final RequestHandler handler = owner.handler;
                final RequestData request = this.request;
                return handler.process(params, request);
            }
            case 0: {
                final RequestHost owner2 = this.owner;
                owner2.handler.ensureReady();
                final RequestHandler handler2 = owner2.handler;
                final RequestData request2 = this.request;
                return handler2.process(params, request2);
            }
        }
    }
}
