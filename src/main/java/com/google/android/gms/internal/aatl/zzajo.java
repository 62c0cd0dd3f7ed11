/*
 * Builder for zzajp. Its one setter stores a non-null string in zze and sets bit 1; a null str
 * ends in a NullPointerException.
 */
package com.google.android.gms.internal.aatl;

public final class zzajo extends zzacq<zzajp, zzajo> implements zzaei {
    private zzajo() {
        super(zzajp.zzb);
    }

    zzajo(zzain ignored) {
        super(zzajp.zzb);
    }

    public final zzajo zza(String str) {
        zzr();
        zzajp message = (zzajp) this.zza;
        if (str != null) {
            message.zzd |= 1;
            message.zze = str;
            return this;
        }
        throw null;
    }
}
