/*
 * Holds the kind, value and name strings of one event. newBuilder starts a ServiceEventBuilder
 * from the default instance, and its setters fill these fields before build().
 */
package com.google.android.gms.internal.aatl;

/** An event sent for a valid service label: its kind, value and name. */
public final class ServiceEvent extends zzacw<ServiceEvent, ServiceEventBuilder> implements zzaei {
  static final ServiceEvent DEFAULT_INSTANCE = new ServiceEvent();

  String kind = "";
  String value = "";
  String name = "";

  static {
    zzacw.zzM(ServiceEvent.class, DEFAULT_INSTANCE);
  }

  private ServiceEvent() {}

  public static ServiceEventBuilder newBuilder() {
    return DEFAULT_INSTANCE.zzy();
  }

  @Override
  protected final Object zzb(int methodToInvoke, Object a, Object b) {
    // After the shift by one, 4 gives a new event, 5 a builder and 6 the default; anything else
    // gives null.
    switch (methodToInvoke - 1) {
      case 3:
        return new ServiceEvent();
      case 4:
        return new ServiceEventBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
