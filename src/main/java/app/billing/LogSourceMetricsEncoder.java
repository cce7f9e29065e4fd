/*
 * Writes a LogSourceMetrics value as field 1, logSource, and field 2, logEventDropped. It uses the
 * shared INSTANCE that EncoderConfigurator registers for LogSourceMetrics, and the descriptors are
 * static, so every encode call shares them.
 */
package app.billing;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import app.lambdas.CurrencyFormatter;
import metrics.LogSourceMetrics;

public final class LogSourceMetricsEncoder implements ObjectEncoder {
  public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
  public static final FieldDescriptor logSourceDescriptor = CurrencyFormatter.withTag(1, FieldDescriptor.builder("logSource"));
  public static final FieldDescriptor logEventDroppedDescriptor = CurrencyFormatter.withTag(2, FieldDescriptor.builder("logEventDropped"));

  @Override
  public void encode(Object value, Object encoderContext) throws IOException {
    LogSourceMetrics metrics = (LogSourceMetrics)value;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    context.add(logSourceDescriptor, metrics.logSource);
    context.add(logEventDroppedDescriptor, metrics.logEventDropped);
  }
}
