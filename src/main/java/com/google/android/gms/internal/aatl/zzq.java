/*
 * Builder for zzr. Its one setter writes zze and sets bit 1 of zzd, even when the value is false.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzr}. */
public final class zzq extends zzacq<zzr, zzq> implements zzaei {
    zzq() {
        super(zzr.zzb);
    }

    public final zzq zza(boolean value) {
        zzr();
        zzr message = (zzr) this.zza;
        message.zzd |= 1;
        message.zze = value;
        return this;
    }
}
