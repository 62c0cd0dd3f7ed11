/*
 * Builds zzbn templates: zzd sets the string, zza and zzb append to the two lists, and zzc adds
 * map entries. Each setter copies a frozen message through zzr, then swaps a frozen list or map
 * for a mutable copy, so the shared empty defaults are never written.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

/** Builder of {@link zzbn}. */
public final class zzbl extends zzacq<zzbn, zzbl> implements zzaei {
    zzbl() {
        super(zzbn.zzb);
    }

    public final zzbl zzd(String value) {
        zzr();
        value.getClass();
        ((zzbn) this.zza).zzd = value;
        return this;
    }

    public final zzbl zza(Iterable<? extends String> values) {
        zzr();
        zzbn message = (zzbn) this.zza;
        if (!message.zze.zzc()) {
            message.zze = zzacw.zzF(message.zze);
        }
        zzaar.zzw(values, message.zze);
        return this;
    }

    public final zzbl zzb(Iterable<? extends String> values) {
        zzr();
        zzbn message = (zzbn) this.zza;
        if (!message.zzf.zzc()) {
            message.zzf = zzacw.zzF(message.zzf);
        }
        zzaar.zzw(values, message.zzf);
        return this;
    }

    public final zzbl zzc(Map<String, String> values) {
        zzr();
        zzbn message = (zzbn) this.zza;
        if (!message.zzg.zze()) {
            message.zzg = message.zzg.zzb();
        }
        // putAll runs each entry through zzaeb.put, so a null key or value throws after the
        // earlier entries have been added.
        message.zzg.putAll(values);
        return this;
    }
}
