/*
 * Builder for zzaik whose one setter, zza, runs zzr() and then stores a non-null string into the
 * message's zzf field.
 */
package com.google.android.gms.internal.aatl;

/**
 * A builder of {@link zzaik}s.
 */
public final class zzaij extends zzacq
    implements zzaei {
  private zzaij() {
    super(zzaik.zzb);
  }

  public final zzaij zza(String value) {
    zzr();
    zzaik.access$4300((zzaik) zza, value);
    return this;
  }

  zzaij(zzaii tag) {
    super(zzaik.zzb);
  }
}
