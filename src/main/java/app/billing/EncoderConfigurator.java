/*
 * Builds the class-to-encoder table that the Firebase encoder uses to choose an ObjectEncoder for
 * each value it writes. configure registers one shared encoder instance for each of seven metric
 * classes. The per-class encoders rely on this table to write the nested values they pass to their
 * contexts.
 */
package app.billing;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import metrics.CacheMetrics;
import metrics.DroppedEvents;
import metrics.EventsDroppedCount;
import metrics.LogSourceMetrics;
import metrics.StorageMetrics;
import metrics.TimeWindow;

public final class EncoderConfigurator implements Configurator {
  public static final EncoderConfigurator INSTANCE = new EncoderConfigurator();

  @Override
  public void configure(EncoderConfig config) {
    // ClientMetrics maps to NoOpEncoder, while DroppedEvents maps to ClientMetricsEncoder.
    config.registerEncoder(ClientMetrics.class, NoOpEncoder.INSTANCE);
    config.registerEncoder(DroppedEvents.class, ClientMetricsEncoder.INSTANCE);
    config.registerEncoder(TimeWindow.class, TimeWindowEncoder.INSTANCE);
    config.registerEncoder(LogSourceMetrics.class, LogSourceMetricsEncoder.INSTANCE);
    config.registerEncoder(EventsDroppedCount.class, EventsDroppedCountEncoder.INSTANCE);
    config.registerEncoder(StorageMetrics.class, StorageMetricsEncoder.INSTANCE);
    config.registerEncoder(CacheMetrics.class, CacheMetricsEncoder.INSTANCE);
  }
}
