/*
 * Builds zzadv lists. Each zzb call copies a frozen message through zzr, swaps a frozen element
 * list for a mutable copy, then appends one non-null value.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzadv}. */
public final class zzadu extends zzacq<zzadv, zzadu> implements zzaei {
    zzadu() {
        super(zzadv.zzb);
    }

    public final zzadu zza(zzagd builderForValue) {
        // zzo freezes the built element, so later changes to builderForValue copy instead of
        // altering the stored value.
        return zzb(builderForValue.zzo());
    }

    public final zzadu zzb(zzagf value) {
        zzr();
        value.getClass();
        zzadv message = (zzadv) this.zza;
        if (!message.zzd.zzc()) {
            message.zzd = zzacw.zzF(message.zzd);
        }
        message.zzd.add(value);
        return this;
    }
}
