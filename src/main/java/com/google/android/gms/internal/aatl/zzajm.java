/*
 * Message pairing a string zze, marked by bit 1 of zzd, with a list of zzaji entries in zzf that
 * zzajl appends to. Readers return both fields directly, and zza counts the entries.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzajm extends zzacw<zzajm, zzajl> implements zzaei {
    static final zzajm zzb = new zzajm();
    int zzd;
    String zze = "";
    zzadd zzf;

    static {
        zzacw.zzM(zzajm.class, zzb);
    }

    /**
     * The list starts from zzacw.zzE(), so zza() returns 0 before any entry is added.
     */
    private zzajm() {
        zzadd emptyList = zzacw.zzE();
        this.zzf = emptyList;
    }

    public static zzajl zzc() {
        return (zzajl) zzb.zzy();
    }

    public final int zza() {
        return this.zzf.size();
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", "", zzaji.class});
            case 3:
                return new zzajm();
            case 4:
                return new zzajl(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final String zze() {
        return this.zze;
    }

    public final List<zzaji> zzf() {
        return this.zzf;
    }
}
