/*
 * Message with five optional strings tracked by bits in zzd, a string list zzh and a zzakt list
 * zzj, all filled through zzajh. Getters return the fields directly, presence tests mask zzd, and
 * several getter names differ from the fields they read.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzaji extends zzacw<zzaji, zzajh> implements zzaei {
    static final zzaji zzb = new zzaji();
    int zzd;
    String zze = "";
    String zzf = "";
    String zzg = "";
    zzadd zzh;
    String zzi = "";
    zzadd zzj;
    String zzk = "";

    static {
        zzacw.zzM(zzaji.class, zzb);
    }

    /**
     * Both lists start from zzacw.zzE(), so on a fresh instance zzh and zzj are set and both size
     * readers return 0.
     */
    private zzaji() {
        zzadd emptyList = zzacw.zzE();
        this.zzh = emptyList;
        this.zzj = zzacw.zzE();
    }

    public static zzajh zzd() {
        return (zzajh) zzb.zzy();
    }

    public final int zza() {
        return this.zzh.size();
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", "", "", "", "", "", zzakt.class, ""});
            case 3:
                return new zzaji();
            case 4:
                return new zzajh(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final int zzc() {
        return this.zzj.size();
    }

    /**
     * Bit 1 marks zze (read by zzg()), bit 2 zzf (zzh()), bit 4 zzg (zzj()), bit 8 zzi (zzi()) and
     * bit 16 zzk (zzf()). These match the bits set by the zzajh setters.
     */
    public final boolean zzQ() {
        return (this.zzd & 1) != 0;
    }

    public final boolean zzR() {
        return (this.zzd & 2) != 0;
    }

    public final boolean zzS() {
        return (this.zzd & 8) != 0;
    }

    public final boolean zzT() {
        return (this.zzd & 4) != 0;
    }

    public final String zzf() {
        return this.zzk;
    }

    public final String zzg() {
        return this.zze;
    }

    public final String zzh() {
        return this.zzf;
    }

    public final String zzi() {
        return this.zzi;
    }

    public final String zzj() {
        return this.zzg;
    }

    public final List<String> zzk() {
        return this.zzh;
    }

    public final List<zzakt> zzl() {
        return this.zzj;
    }

    public final boolean zzv() {
        return (this.zzd & 16) != 0;
    }
}
