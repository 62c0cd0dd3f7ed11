/*
 * Holds one action package built through zzgn: a long, two nested messages, two strings, three
 * lists and an int. An unset nested message reads as its shared default, zzgt.zzb or zzgw.zzb, so
 * zzu() and zzv() are the only way to tell an unset field from one that was set to a default.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/** A v2 Android action package. */
public final class zzgo extends zzacw<zzgo, zzgn> implements zzaei {
    static final zzgo zzb = new zzgo();
    long zzd;
    zzgt zze;
    zzgw zzf;
    String zzg = "";
    String zzh = "";
    zzadd<zzex> zzi = zzacw.zzE();
    zzadd<zzfj> zzj = zzacw.zzE();
    zzadd<zzhg> zzk = zzacw.zzE();
    int zzl;

    static {
        zzacw.zzM(zzgo.class, zzb);
    }

    private zzgo() {
    }

    public static zzgn zzc() {
        return (zzgn) zzb.zzy();
    }

    public final long zza() {
        return this.zzd;
    }

    public final zzgt zze() {
        return this.zze == null ? zzgt.zzb : this.zze;
    }

    public final boolean zzu() {
        return this.zze != null;
    }

    public final zzgw zzf() {
        return this.zzf == null ? zzgw.zzb : this.zzf;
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

    public final List<zzex> zzi() {
        return this.zzi;
    }

    public final List<zzfj> zzj() {
        return this.zzj;
    }

    public final List<zzhg> zzk() {
        return this.zzk;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // The selector is shifted by one: 4 gives a new message, 5 a new builder and 6 the shared
        // default, while any other value gives null.
        switch (i - 1) {
            case 3:
                return new zzgo();
            case 4:
                return new zzgn();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
