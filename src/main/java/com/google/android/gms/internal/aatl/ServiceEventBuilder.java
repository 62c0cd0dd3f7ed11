/*
 * Fills a ServiceEvent. Every setter calls zzr(), throws a NullPointerException through getClass()
 * for a null value before changing zza, and returns this; build() returns zzo()'s result.
 */
package com.google.android.gms.internal.aatl;

/** Builder for {@link ServiceEvent}. */
public final class ServiceEventBuilder extends zzacq<ServiceEvent, ServiceEventBuilder>
    implements zzaei {
  ServiceEventBuilder() {
    super(ServiceEvent.DEFAULT_INSTANCE);
  }

  public ServiceEventBuilder setKind(String value) {
    zzr();
    value.getClass();
    zza.kind = value;
    return this;
  }

  public ServiceEventBuilder setValue(String value) {
    zzr();
    value.getClass();
    zza.value = value;
    return this;
  }

  public ServiceEventBuilder setName(String value) {
    zzr();
    value.getClass();
    zza.name = value;
    return this;
  }

  public ServiceEvent build() {
    return zzo();
  }
}
