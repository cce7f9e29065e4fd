/*
 * Holds a backend name, an optional payload byte array and a Priority. New instances come from
 * LogEventBuilder: newBuilder presets the default priority, and withPriority copies the backend
 * name and payload onto a fresh builder with a different priority. equals and hashCode compare the
 * payload by its contents, and toString prints the payload as Base64.
 */
package app.billing;

import android.util.Base64;

import java.util.Arrays;

import app.dispatch.LogEventBuilder;
import app.encoding.Priority;
import app.lambdas.CurrencyFormatter;

public final class TransportContext {
  public final String backendName;
  public final byte[] payload;
  public final Priority priority;

  public TransportContext(String backendName, byte[] payload, Priority priority) {
    this.backendName = backendName;
    this.payload = payload;
    this.priority = priority;
  }

  // Builder preset with the default priority.
  public static LogEventBuilder newBuilder() {
    LogEventBuilder builder = new LogEventBuilder('\0', 11);
    Priority defaultPriority = Priority.DEFAULT;
    // The same null guard as in withPriority, so a builder never starts out holding a null
    // priority.
    if (defaultPriority == null) {
      throw new NullPointerException("Null priority");
    }
    builder.priority = defaultPriority;
    return builder;
  }

  public TransportContext withPriority(Priority priority) {
    LogEventBuilder builder = newBuilder();
    builder.setBackendName(this.backendName);
    // Rejected here with a clear message; a null priority would otherwise surface later as a
    // NullPointerException in equals or hashCode.
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    builder.priority = priority;
    builder.payload = this.payload;
    return builder.build();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof TransportContext) {
      TransportContext that = (TransportContext)other;
      // backendName and priority must be non-null here. The payload may be null, and Arrays.equals
      // treats two null payloads as equal.
      return this.backendName.equals(that.backendName) && Arrays.equals(this.payload, that.payload) && this.priority.equals(that.priority);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Mixes the three hashes using the multiplier 1000003. Arrays.hashCode is content-based, so
    // two contexts whose payloads are {1, 2} in separate arrays hash alike, as equals requires.
    return ((this.backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.payload)) * 1000003 ^ this.priority.hashCode();
  }

  @Override
  public String toString() {
    byte[] bytes = this.payload;
    String encoded;
    if (bytes == null) {
      encoded = "";
    } else {
      // Flag 2 is Base64.NO_WRAP, so a long payload prints on one line; a null payload prints as
      // an empty string.
      encoded = Base64.encodeToString(bytes, 2);
    }

    StringBuilder builder = new StringBuilder("TransportContext(");
    builder.append(this.backendName);
    builder.append(", ");
    builder.append(this.priority);
    builder.append(", ");
    return CurrencyFormatter.appendToString(builder, encoded, ")");
  }
}
