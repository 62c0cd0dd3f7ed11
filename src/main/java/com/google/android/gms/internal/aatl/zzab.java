/*
 * Holds three strings, a string list and a flag. zza() opens a zzaa builder from the shared
 * default, zzd() returns that default, and the getters read the fields.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/** A v1 entity provider: id, schema type, service class, supported filters, query search. */
public final class zzab extends zzacw<zzab, zzaa> implements zzaei {
    static final zzab zzb = new zzab();
    String zzd = "";
    String zze = "";
    String zzf = "";
    zzadd<String> zzg = zzacw.zzE();
    boolean zzh;

    static {
        zzacw.zzM(zzab.class, zzb);
    }

    private zzab() {
    }

    public static zzaa zza() {
        return (zzaa) zzb.zzy();
    }

    public static zzab zzd() {
        return zzb;
    }

    /**
     * Getter names run one letter past the fields they read: zze() reads zzd, zzf() reads zze,
     * zzg() reads zzf, zzh() reads zzg and zzn() reads zzh.
     */
    public final String zze() {
        return this.zzd;
    }

    public final String zzf() {
        return this.zze;
    }

    public final String zzg() {
        return this.zzf;
    }

    public final List<String> zzh() {
        return this.zzg;
    }

    public final boolean zzn() {
        return this.zzh;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // After the shift by one, 4 gives a new zzab, 5 a new zzaa builder and 6 the default.
        switch (i - 1) {
            case 3:
                return new zzab();
            case 4:
                return new zzaa();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
