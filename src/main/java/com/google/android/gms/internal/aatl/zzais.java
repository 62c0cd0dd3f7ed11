/*
 * Builder for zzait: zza appends an Iterable to the zzg list and zzb sets zze and its presence
 * bit, each after zzr().
 */
package com.google.android.gms.internal.aatl;

/**
 * A builder of {@link zzait}s.
 */
public final class zzais extends zzacq
        implements zzaei {
  private zzais() {
    super(zzait.zzb);
  }

  public final zzais zza(Iterable values) {
    zzr();
    zzait.access$4400((zzait) zza, values);
    return this;
  }

  public final zzais zzb(String value) {
    zzr();
    zzait.access$4300((zzait) zza, value);
    return this;
  }

  zzais(zzain tag) {
    super(zzait.zzb);
  }
}
