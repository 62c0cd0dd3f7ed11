/*
 * Builder for zzaja, started from zzaja's default instance, with no setters.
 */
package com.google.android.gms.internal.aatl;

public final class zzaiz extends zzacq<zzaja, zzaiz>
        implements zzaei {
  private zzaiz() {
    super(zzaja.zzb);
  }

  zzaiz(zzain tag) {
    super(zzaja.zzb);
  }
}
