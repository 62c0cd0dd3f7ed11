/*
 * Builder for zzy: zza, zzb and zzc set zzd, zze and zzf in that order, each rejecting null with a
 * NullPointerException from getClass() before writing.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzy}. */
public final class zzx extends zzacq<zzy, zzx> implements zzaei {
    zzx() {
        super(zzy.zzb);
    }

    public final zzx zza(String value) {
        zzr();
        value.getClass();
        ((zzy) this.zza).zzd = value;
        return this;
    }

    public final zzx zzb(String value) {
        zzr();
        value.getClass();
        ((zzy) this.zza).zze = value;
        return this;
    }

    public final zzx zzc(String value) {
        zzr();
        value.getClass();
        ((zzy) this.zza).zzf = value;
        return this;
    }
}
