/*
 * Builds zzai filters. Each setter copies a frozen message, throws NullPointerException on a null
 * string, and stores the string in zzd or zze.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzai}. */
public final class zzah extends zzacq<zzai, zzah> implements zzaei {
    zzah() {
        super(zzai.zzb);
    }

    public final zzah zza(String value) {
        zzr();
        value.getClass();
        ((zzai) this.zza).zzd = value;
        return this;
    }

    public final zzah zzb(String value) {
        zzr();
        value.getClass();
        ((zzai) this.zza).zze = value;
        return this;
    }
}
