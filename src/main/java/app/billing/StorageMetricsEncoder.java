/*
 * Writes a StorageMetrics value as a single field, number 1, holding its storageMetrics member.
 * The context writes that member with whatever encoder the configuration registers for its class.
 * EncoderConfigurator registers the shared INSTANCE for StorageMetrics.
 */
package app.billing;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import app.lambdas.CurrencyFormatter;
import metrics.StorageMetrics;

public final class StorageMetricsEncoder implements ObjectEncoder {
  public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
  public static final FieldDescriptor storageMetricsDescriptor = CurrencyFormatter.withTag(1, FieldDescriptor.builder("storageMetrics"));

  @Override
  public void encode(Object value, Object encoderContext) throws IOException {
    StorageMetrics metrics = (StorageMetrics)value;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    context.add(storageMetricsDescriptor, metrics.storageMetrics);
  }
}
