/*
 * Builds zzgl phrases: zza copies a frozen message, swaps a frozen list for a mutable copy, then
 * appends one non-null part.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzgl}. */
public final class zzgi extends zzacq<zzgl, zzgi> implements zzaei {
    zzgi() {
        super(zzgl.zzb);
    }

    public final zzgi zza(zzgk value) {
        zzr();
        value.getClass();
        zzgl message = (zzgl) this.zza;
        if (!message.zzd.zzc()) {
            message.zzd = zzacw.zzF(message.zzd);
        }
        message.zzd.add(value);
        return this;
    }
}
