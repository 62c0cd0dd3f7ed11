/*
 * Builder for zzgc: adds zzfo results one at a time or from an Iterable and sets the two String
 * fields. It calls zzr() before each edit and returns this.
 */
package com.google.android.gms.internal.aatl;

public final class zzgb extends zzacq<zzgc, zzgb> implements zzaei {
    private zzgb() {
        super(zzgc.zzb);
    }

    public final zzgb zza(Iterable iterable) {
        zzr();
        zzgc.access$4400((zzgc) this.zza, iterable);
        return this;
    }

    public final zzgb zzb(zzfo searchResult) {
        zzr();
        zzgc page = (zzgc) this.zza;
        if (searchResult == null) {
            // Null results and null strings throw NullPointerException rather than being stored.
            throw null;
        }
        // zzm makes zzf changeable before the add.
        page.zzm();
        page.zzf.add(searchResult);
        return this;
    }

    public final zzgb zzc(String str) {
        zzr();
        zzgc page = (zzgc) this.zza;
        if (str == null) {
            throw null;
        }
        page.zzd = str;
        return this;
    }

    public final zzgb zzd(String str) {
        zzr();
        zzgc page = (zzgc) this.zza;
        if (str == null) {
            throw null;
        }
        page.zze = str;
        return this;
    }

    zzgb(zzfz marker) {
        super(zzgc.zzb);
    }
}
