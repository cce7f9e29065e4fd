/*
 * Writes a CacheMetrics value into a Firebase encoder context as two numbered fields: the current
 * cache size and the maximum cache size, both in bytes. EncoderConfigurator registers the shared
 * INSTANCE for CacheMetrics, and each encode call receives the value together with the context it
 * writes into.
 */
package app.billing;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import app.lambdas.CurrencyFormatter;
import metrics.CacheMetrics;

public final class CacheMetricsEncoder implements ObjectEncoder {
  public static final CacheMetricsEncoder INSTANCE = new CacheMetricsEncoder();
  /**
   * Field number 1 goes with currentCacheSizeBytes and number 2 with maxCacheSizeBytes. Both
   * descriptors are built once and reused by every encode call.
   */
  public static final FieldDescriptor currentCacheSizeBytesDescriptor = CurrencyFormatter.withTag(1, FieldDescriptor.builder("currentCacheSizeBytes"));
  public static final FieldDescriptor maxCacheSizeBytesDescriptor = CurrencyFormatter.withTag(2, FieldDescriptor.builder("maxCacheSizeBytes"));

  @Override
  public void encode(Object value, Object encoderContext) throws IOException {
    CacheMetrics metrics = (CacheMetrics)value;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    context.add(currentCacheSizeBytesDescriptor, metrics.currentCacheSizeBytes);
    context.add(maxCacheSizeBytesDescriptor, metrics.maxCacheSizeBytes);
  }
}
