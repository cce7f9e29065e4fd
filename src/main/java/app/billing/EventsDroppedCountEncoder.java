/*
 * Writes an EventsDroppedCount value as two fields, the dropped-event count and the reason. It
 * uses the shared INSTANCE that EncoderConfigurator registers for that class.
 */
package app.billing;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import app.lambdas.CurrencyFormatter;
import metrics.EventsDroppedCount;

public final class EventsDroppedCountEncoder implements ObjectEncoder {
  public static final EventsDroppedCountEncoder INSTANCE = new EventsDroppedCountEncoder();
  public static final FieldDescriptor eventsDroppedCountDescriptor = CurrencyFormatter.withTag(1, FieldDescriptor.builder("eventsDroppedCount"));
  /**
   * The reason uses field number 3, not 2, so the tag numbers in this encoder skip a value.
   * Changing either number changes which field the value is written under.
   */
  public static final FieldDescriptor reasonDescriptor = CurrencyFormatter.withTag(3, FieldDescriptor.builder("reason"));

  @Override
  public void encode(Object value, Object encoderContext) throws IOException {
    EventsDroppedCount count = (EventsDroppedCount)value;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    context.add(eventsDroppedCountDescriptor, count.eventsDroppedCount);
    context.add(reasonDescriptor, count.reason);
  }
}
