package com.google.android.gms.internal.aatl;

import java.util.Map;

/**
 * Builder for {@link FulfillmentSpec}
 */
public final class FulfillmentSpecBuilder extends zzacq<FulfillmentSpec, FulfillmentSpecBuilder> implements zzaei {
  private FulfillmentSpecBuilder() {
    super(FulfillmentSpec.DEFAULT_INSTANCE);
  }

  public FulfillmentSpecBuilder addAllValues(Iterable value) {
    zzr();
    zzadd protoList = ((FulfillmentSpec) zza).values;
    if (!protoList.zzc()) {
      ((FulfillmentSpec) zza).values = zzacw.zzF(protoList);
    }
    zzaar.zzw(value, ((FulfillmentSpec) zza).values);
    return this;
  }

  public FulfillmentSpecBuilder addAllTags(Iterable value) {
    zzr();
    zzadd protoList = ((FulfillmentSpec) zza).tags;
    if (!protoList.zzc()) {
      ((FulfillmentSpec) zza).tags = zzacw.zzF(protoList);
    }
    zzaar.zzw(value, ((FulfillmentSpec) zza).tags);
    return this;
  }

  public FulfillmentSpecBuilder putAllAttributes(Map value) {
    zzr();
    zzaeb mapFieldLite = ((FulfillmentSpec) zza).attributes;
    if (!mapFieldLite.zze()) {
      ((FulfillmentSpec) zza).attributes = ((FulfillmentSpec) zza).attributes.zzb();
    }
    ((FulfillmentSpec) zza).attributes.putAll(value);
    return this;
  }

  public FulfillmentSpecBuilder setName(String value) {
    zzr();
    value.getClass();
    ((FulfillmentSpec) zza).name = value;
    return this;
  }

  FulfillmentSpecBuilder(FulfillmentSpecSwitchMap unused) {
    super(FulfillmentSpec.DEFAULT_INSTANCE);
  }
}
