/*
 * Builder for zzgw: zza, zzb and zzc each write one boolean and OR its presence bit (1, 2 or 4)
 * into zzd. Calls in any order add up, so calling zzb and then zzc leaves zzd at 6.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzgw}. */
public final class zzgv extends zzacq<zzgw, zzgv> implements zzaei {
    zzgv() {
        super(zzgw.zzb);
    }

    public final zzgv zza(boolean value) {
        zzr();
        zzgw message = (zzgw) this.zza;
        message.zzd |= 1;
        message.zze = value;
        return this;
    }

    public final zzgv zzb(boolean value) {
        zzr();
        zzgw message = (zzgw) this.zza;
        message.zzd |= 2;
        message.zzf = value;
        return this;
    }

    public final zzgv zzc(boolean value) {
        zzr();
        zzgw message = (zzgw) this.zza;
        message.zzd |= 4;
        message.zzg = value;
        return this;
    }
}
