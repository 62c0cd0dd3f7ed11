/*
 * Builds zzbh triggers: zza appends strings after swapping a frozen list for a mutable copy, and
 * zzb resets the list to the shared frozen empty one.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzbh}. */
public final class zzbg extends zzacq<zzbh, zzbg> implements zzaei {
    zzbg() {
        super(zzbh.zzb);
    }

    public final zzbg zza(Iterable<? extends String> values) {
        zzr();
        zzbh message = (zzbh) this.zza;
        if (!message.zzd.zzc()) {
            message.zzd = zzacw.zzF(message.zzd);
        }
        zzaar.zzw(values, message.zzd);
        return this;
    }

    public final zzbg zzb() {
        zzr();
        ((zzbh) this.zza).zzd = zzacw.zzE();
        return this;
    }
}
