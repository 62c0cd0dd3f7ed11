/*
 * Builder that edits the zzgd held in zza. Each method calls zzr() first, changes the message,
 * then returns this so calls can be chained. It adds zzgc pages (zza, zzc) and zzfo results (zzb,
 * zzd) to zzgd's two lists, sets its String, and sets its zzgg summary either directly or from a
 * zzgf builder.
 */
package com.google.android.gms.internal.aatl;

public final class zzga extends zzacq<zzgd, zzga> implements zzaei {
    private zzga() {
        super(zzgd.zzb);
    }

    public final zzga zza(Iterable iterable) {
        zzr();
        zzgd.access$4600((zzgd) this.zza, iterable);
        return this;
    }

    public final zzga zzb(Iterable iterable) {
        zzr();
        zzgd.access$5100((zzgd) this.zza, iterable);
        return this;
    }

    public final zzga zzc(zzgc page) {
        zzr();
        zzgd searchResponse = (zzgd) this.zza;
        if (page == null) {
            // A null page throws NullPointerException before the list is touched.
            throw null;
        }
        // zzp swaps in a mutable copy when zze reports it cannot be changed, so the add that
        // follows always has a list it can change.
        searchResponse.zzp();
        searchResponse.zze.add(page);
        return this;
    }

    public final zzga zzd(zzfo searchResult) {
        zzr();
        zzgd searchResponse = (zzgd) this.zza;
        if (searchResult == null) {
            throw null;
        }
        searchResponse.zzr();
        searchResponse.zzg.add(searchResult);
        return this;
    }

    public final zzga zze(String str) {
        zzr();
        zzgd searchResponse = (zzgd) this.zza;
        if (str == null) {
            throw null;
        }
        searchResponse.zzd = str;
        return this;
    }

    public final zzga zzf(zzgf builder) {
        zzr();
        // Stores whatever builder.zzo() returns, replacing any earlier summary.
        zzgd.access$4800((zzgd) this.zza, builder.zzo());
        return this;
    }

    public final zzga zzg(zzgg summary) {
        zzr();
        zzgd.access$4800((zzgd) this.zza, summary);
        return this;
    }

    zzga(zzfz marker) {
        super(zzgd.zzb);
    }
}
