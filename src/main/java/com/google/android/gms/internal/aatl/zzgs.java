/*
 * Builder for zzgt whose only setter also sets bit 1 of zzd, so the message records that the flag
 * was set, even when it was set to false.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzgt}. */
public final class zzgs extends zzacq<zzgt, zzgs> implements zzaei {
    zzgs() {
        super(zzgt.zzb);
    }

    public final zzgs zza(boolean value) {
        zzr();
        zzgt message = (zzgt) this.zza;
        message.zzd |= 1;
        message.zze = value;
        return this;
    }
}
