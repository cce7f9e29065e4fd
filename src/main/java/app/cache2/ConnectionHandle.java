/*
 * Lets callers check whether a connection is up and shut it down.
 */
package app.cache2;

public interface ConnectionHandle {

    boolean isConnected();
    void shutdown();

}
