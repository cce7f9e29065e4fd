/*
 * Object encoder that EncoderConfigurator registers for ClientMetrics values; it is kept as one
 * shared INSTANCE like the other encoders in this package.
 */
package app.billing;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class NoOpEncoder implements ObjectEncoder {
  public static final NoOpEncoder INSTANCE = new NoOpEncoder();

  @Override
  public void encode(Object value, Object encoderContext) {
    ClientMetrics metrics = (ClientMetrics)value;
    ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
    throw null;
  }

  static {
    FieldDescriptor.of("clientMetrics");
  }
}
