/*
 * Mutates a FulfillmentSpec seeded from DEFAULT_INSTANCE; each setter calls zzr() first and
 * returns this, so calls can chain.
 */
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
    zzadd protoList = zza.values;
    // When zzc() is false the list is first replaced by zzacw.zzF(protoList), so zzaar.zzw
    // receives the replacement; addAllTags repeats these steps.
    if (!protoList.zzc()) {
      zza.values = zzacw.zzF(protoList);
    }
    zzaar.zzw(value, zza.values);
    return this;
  }

  public FulfillmentSpecBuilder addAllTags(Iterable value) {
    zzr();
    zzadd protoList = zza.tags;
    if (!protoList.zzc()) {
      zza.tags = zzacw.zzF(protoList);
    }
    zzaar.zzw(value, zza.tags);
    return this;
  }

  public FulfillmentSpecBuilder putAllAttributes(Map value) {
    zzr();
    zzaeb mapFieldLite = zza.attributes;
    // For the map, a false zze() swaps in attributes.zzb() before putAll.
    if (!mapFieldLite.zze()) {
      zza.attributes = zza.attributes.zzb();
    }
    zza.attributes.putAll(value);
    return this;
  }

  public FulfillmentSpecBuilder setName(String value) {
    zzr();
    // A null name throws NullPointerException here, before the field is written.
    value.getClass();
    zza.name = value;
    return this;
  }

  FulfillmentSpecBuilder(FulfillmentSpecSwitchMap unused) {
    super(FulfillmentSpec.DEFAULT_INSTANCE);
  }
}
