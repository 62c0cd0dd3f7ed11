/*
 * Memberless zzada with one shared instance, zza, listed in zzaiy's zzJ table.
 */
package com.google.android.gms.internal.aatl;

final class zzaiw implements zzada {
  static final zzada zza = new zzaiw();

  private zzaiw() {
  }
}
