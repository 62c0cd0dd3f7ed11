/*
 * Builds zzafk structures. zza copies a frozen message, swaps a frozen map for a mutable copy,
 * then puts the entry, replacing any earlier value under that key.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzafk}. */
public final class zzafi extends zzacq<zzafk, zzafi> implements zzaei {
    zzafi() {
        super(zzafk.zzb);
    }

    public final zzafi zza(String key, zzagf value) {
        zzr();
        key.getClass();
        value.getClass();
        zzafk message = (zzafk) this.zza;
        if (!message.zzd.zze()) {
            message.zzd = message.zzd.zzb();
        }
        message.zzd.put(key, value);
        return this;
    }
}
