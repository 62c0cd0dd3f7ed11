/*
 * Holds the string-to-string map entry descriptor that zzakw's schema uses.
 */
package com.google.android.gms.internal.aatl;

final class zzakv {
    static final zzaea zza = zzaea.zzb(zzagg.STRING, "", zzagg.STRING, "");
}
