/*
 * Holds a long, nested zzr and zzt messages, two strings, and lists of zzo, zzae and zzay, all
 * filled through zzu. zzc() and zzd() fall back to zzr.zzb and zzt.zzb when unset, and zzu() and
 * zzv() say whether each was set. The list getters return the stored lists.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/** A v1 Android action package. */
public final class zzv extends zzacw<zzv, zzu> implements zzaei {
    static final zzv zzb = new zzv();
    long zzd;
    zzr zze;
    zzt zzf;
    String zzg = "";
    String zzh = "";
    zzadd<zzo> zzi = zzacw.zzE();
    zzadd<zzae> zzj = zzacw.zzE();
    zzadd<zzay> zzk = zzacw.zzE();

    static {
        zzacw.zzM(zzv.class, zzb);
    }

    private zzv() {
    }

    public static zzu zze() {
        return (zzu) zzb.zzy();
    }

    public final long zza() {
        return this.zzd;
    }

    public final zzr zzc() {
        return this.zze == null ? zzr.zzb : this.zze;
    }

    public final boolean zzu() {
        return this.zze != null;
    }

    public final zzt zzd() {
        return this.zzf == null ? zzt.zzb : this.zzf;
    }

    public final boolean zzv() {
        return this.zzf != null;
    }

    public final String zzg() {
        return this.zzg;
    }

    public final String zzh() {
        return this.zzh;
    }

    public final List<zzo> zzi() {
        return this.zzi;
    }

    public final List<zzae> zzj() {
        return this.zzj;
    }

    public final List<zzay> zzk() {
        return this.zzk;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // After the shift, 4 gives a new message, 5 a new zzu builder, 6 the shared default and
        // anything else null.
        switch (i - 1) {
            case 3:
                return new zzv();
            case 4:
                return new zzu();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
