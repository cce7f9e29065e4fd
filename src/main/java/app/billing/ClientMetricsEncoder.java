/*
 * Writes a DroppedEvents value as four numbered fields: window, logSourceMetrics, globalMetrics
 * and appNamespace. EncoderConfigurator registers INSTANCE for DroppedEvents, not for
 * ClientMetrics. Nested values handed to context.add, such as the TimeWindow held in window, are
 * written by the encoder that the configuration registers for their class.
 */
package app.billing;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import app.lambdas.CurrencyFormatter;
import metrics.DroppedEvents;

public final class ClientMetricsEncoder implements ObjectEncoder {
  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
  public static final FieldDescriptor windowDescriptor = CurrencyFormatter.withTag(1, FieldDescriptor.builder("window"));
  public static final FieldDescriptor logSourceMetricsDescriptor = CurrencyFormatter.withTag(2, FieldDescriptor.builder("logSourceMetrics"));
  public static final FieldDescriptor globalMetricsDescriptor = CurrencyFormatter.withTag(3, FieldDescriptor.builder("globalMetrics"));
  public static final FieldDescriptor appNamespaceDescriptor = CurrencyFormatter.withTag(4, FieldDescriptor.builder("appNamespace"));

  @Override
  public void encode(Object value, Object encoderContext) throws IOException {
    DroppedEvents events = (DroppedEvents)value;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    // Fields are written in tag order 1 to 4, matching the order in which the descriptors are
    // declared.
    context.add(windowDescriptor, events.window);
    context.add(logSourceMetricsDescriptor, events.logSourceMetrics);
    context.add(globalMetricsDescriptor, events.globalMetrics);
    context.add(appNamespaceDescriptor, events.appNamespace);
  }
}
