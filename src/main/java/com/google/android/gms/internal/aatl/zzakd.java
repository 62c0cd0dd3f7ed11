/*
 * Holds one shared zzaea built from two STRING types with empty defaults, used in zzakf's
 * message-info array.
 */
package com.google.android.gms.internal.aatl;

final class zzakd {
  static final zzaea zza = zzaea.zzb(zzagg.STRING, "", zzagg.STRING, "");
}
