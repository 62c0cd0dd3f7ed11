/*
 * Builds zzn messages: zza copies a frozen message, swaps a frozen zzd list for a mutable copy,
 * then appends one non-null zzm.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzn}. */
public final class zzc extends zzacq<zzn, zzc> implements zzaei {
    zzc() {
        super(zzn.zzb);
    }

    public final zzc zza(zzm value) {
        zzr();
        value.getClass();
        zzn message = (zzn) this.zza;
        if (!message.zzd.zzc()) {
            message.zzd = zzacw.zzF(message.zzd);
        }
        message.zzd.add(value);
        return this;
    }
}
