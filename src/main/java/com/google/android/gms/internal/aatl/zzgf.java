/*
 * Builder for zzgg: appends an Iterable to the zzd or zze list, swapping in a mutable copy first
 * when needed, and can reset either list. Every method calls zzr() first and returns this.
 */
package com.google.android.gms.internal.aatl;

public final class zzgf extends zzacq<zzgg, zzgf> implements zzaei {
    private zzgf() {
        super(zzgg.zzb);
    }

    public final zzgf zza(Iterable iterable) {
        zzr();
        zzgg summary = (zzgg) this.zza;
        zzadd protoList = summary.zzd;
        // Copies the list only when zzc() reports false; otherwise it appends to the existing
        // list.
        if (!protoList.zzc()) {
            summary.zzd = zzacw.zzF(protoList);
        }
        zzaar.zzw(iterable, summary.zzd);
        return this;
    }

    public final zzgf zzb(Iterable iterable) {
        zzr();
        zzgg summary = (zzgg) this.zza;
        zzadd protoList = summary.zze;
        if (!protoList.zzc()) {
            summary.zze = zzacw.zzF(protoList);
        }
        zzaar.zzw(iterable, summary.zze);
        return this;
    }

    public final zzgf zzc() {
        zzr();
        ((zzgg) this.zza).zzd = zzacw.zzE();
        return this;
    }

    public final zzgf zzd() {
        zzr();
        // access$4300 resets zze in the same way.
        zzgg.access$4300((zzgg) this.zza);
        return this;
    }

    zzgf(zzge marker) {
        super(zzgg.zzb);
    }
}
