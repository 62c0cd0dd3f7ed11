/*
 * Holds a zzaea pairing the STRING and MESSAGE types, with zzfx.zzc() as the MESSAGE default; zzfy
 * lists it among its schema objects.
 */
package com.google.android.gms.internal.aatl;

final class zzft {
    static final zzaea zza = zzaea.zzb(zzagg.STRING, "", zzagg.MESSAGE, zzfx.zzc());
}
