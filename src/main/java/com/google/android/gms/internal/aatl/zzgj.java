/*
 * Builds zzgk parts. Each setter copies a frozen message, throws NullPointerException on a null
 * string, and stores the string in zzd or zze.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzgk}. */
public final class zzgj extends zzacq<zzgk, zzgj> implements zzaei {
    zzgj() {
        super(zzgk.zzb);
    }

    public final zzgj zza(String value) {
        zzr();
        value.getClass();
        ((zzgk) this.zza).zzd = value;
        return this;
    }

    public final zzgj zzb(String value) {
        zzr();
        value.getClass();
        ((zzgk) this.zza).zze = value;
        return this;
    }
}
