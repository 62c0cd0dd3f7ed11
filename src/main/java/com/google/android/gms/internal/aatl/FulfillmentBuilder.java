/*
 * Assembles a Fulfillment. newBuilder starts from the default instance, each add or put method
 * calls zzr() and then updates a list or map of zza, and build() returns zzo()'s result.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

/** Builder for {@link Fulfillment}. */
public final class FulfillmentBuilder extends zzacq<Fulfillment, FulfillmentBuilder>
    implements zzaei {
  FulfillmentBuilder() {
    super(Fulfillment.DEFAULT_INSTANCE);
  }

  public static FulfillmentBuilder newBuilder() {
    return Fulfillment.DEFAULT_INSTANCE.zzy();
  }

  /**
   * A null option throws from getClass(). The options list is replaced by zzF(options) when zzc()
   * is false, before the add.
   */
  public FulfillmentBuilder addOption(Option value) {
    zzr();
    value.getClass();
    if (!zza.options.zzc()) {
      zza.options = zzacw.zzF(zza.options);
    }
    zza.options.add(value);
    return this;
  }

  public FulfillmentBuilder putParam(String key, zzagf value) {
    zzr();
    // A map is replaced by its own zzb() result when zze() is false, before writing; putValue and
    // putAllExtras take the same step.
    if (!zza.params.zze()) {
      zza.params = zza.params.zzb();
    }
    zza.params.put(key, value);
    return this;
  }

  public FulfillmentBuilder putValue(String key, zzagf value) {
    zzr();
    if (!zza.values.zze()) {
      zza.values = zza.values.zzb();
    }
    zza.values.put(key, value);
    return this;
  }

  public FulfillmentBuilder putAllExtras(Map<String, String> values) {
    zzr();
    if (!zza.extras.zze()) {
      zza.extras = zza.extras.zzb();
    }
    zza.extras.putAll(values);
    return this;
  }

  public Fulfillment build() {
    return zzo();
  }
}
