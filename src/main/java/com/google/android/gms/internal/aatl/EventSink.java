package com.google.android.gms.internal.aatl;

/** Receives the service events the indexers emit. */
public interface EventSink {
  void emit(ServiceEvent event);
}
