/*
 * Holds a string and two lists, of zzex and zzfj items, which are filled through zzhf. The getters
 * return the stored lists themselves rather than copies, and the lists start out as whatever
 * zzacw.zzE() returns.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/** A v2 package part for one locale. */
public final class zzhg extends zzacw<zzhg, zzhf> implements zzaei {
    static final zzhg zzb = new zzhg();
    String zzd = "";
    zzadd<zzex> zze = zzacw.zzE();
    zzadd<zzfj> zzf = zzacw.zzE();

    static {
        zzacw.zzM(zzhg.class, zzb);
    }

    private zzhg() {
    }

    public static zzhf zza() {
        return (zzhf) zzb.zzy();
    }

    public final String zzd() {
        return this.zzd;
    }

    public final List<zzex> zze() {
        return this.zze;
    }

    public final List<zzfj> zzf() {
        return this.zzf;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // 4 gives a new message, 5 a new builder, 6 the shared default and anything else null.
        switch (i - 1) {
            case 3:
                return new zzhg();
            case 4:
                return new zzhf();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
