/*
 * Builds zzo messages. Each setter copies a frozen message through zzr, throws
 * NullPointerException on a null argument before storing it, and returns this so calls chain.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzo}. */
public final class zzb extends zzacq<zzo, zzb> implements zzaei {
    zzb() {
        super(zzo.zzb);
    }

    public final zzb zzb(zzao value) {
        zzr();
        value.getClass();
        ((zzo) this.zza).zzd = value;
        return this;
    }

    public final zzb zza(zzn value) {
        zzr();
        value.getClass();
        ((zzo) this.zza).zze = value;
        return this;
    }

    public final zzb zzc(String value) {
        zzr();
        value.getClass();
        ((zzo) this.zza).zzf = value;
        return this;
    }
}
