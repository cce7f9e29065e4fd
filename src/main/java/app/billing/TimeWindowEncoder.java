/*
 * Writes a TimeWindow value as two numbered fields, startMs and endMs. EncoderConfigurator
 * registers the shared INSTANCE for TimeWindow, so it runs whenever a window appears as a nested
 * field, as in ClientMetricsEncoder.
 */
package app.billing;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import app.lambdas.CurrencyFormatter;
import metrics.TimeWindow;

public final class TimeWindowEncoder implements ObjectEncoder {
  public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
  public static final FieldDescriptor startMsDescriptor = CurrencyFormatter.withTag(1, FieldDescriptor.builder("startMs"));
  public static final FieldDescriptor endMsDescriptor = CurrencyFormatter.withTag(2, FieldDescriptor.builder("endMs"));

  @Override
  public void encode(Object value, Object encoderContext) throws IOException {
    TimeWindow window = (TimeWindow)value;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    // startMs is written before endMs, in the same order as their tag numbers 1 and 2.
    context.add(startMsDescriptor, window.startMs);
    context.add(endMsDescriptor, window.endMs);
  }
}
