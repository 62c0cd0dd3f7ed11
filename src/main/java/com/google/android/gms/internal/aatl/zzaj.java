/*
 * Holds a message whose case field zzd says which of several alternatives sits in the shared slot
 * zze, plus the string zzf and the flag zzg. Typed readers return zze only when zzd holds their
 * case, and fall back to a default otherwise. zzt turns the case into a small code. zzb answers
 * the numbered requests made through zzacw.
 */
package com.google.android.gms.internal.aatl;

public final class zzaj extends zzacw<zzaj, zzag> implements zzaei {
    /**
     * Shared default instance. It is declared above the static block, so it is already built when
     * the block hands it to zzacw.zzM.
     */
    static final zzaj zzb = new zzaj();
    int zzd = 0;
    Object zze;
    String zzf = "";
    boolean zzg;

    static {
        zzacw.zzM(zzaj.class, zzb);
    }

    private zzaj() {
    }

    public static zzag zzd() {
        return (zzag) zzb.zzy();
    }

    public final zzy zza() {
        // Case 5 means zze holds a zzy. Any other case returns zzy.zzd() instead, so zze is never
        // cast when it holds another type.
        if (this.zzd == 5) {
            return (zzy) this.zze;
        }
        return zzy.zzd();
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", "", zzai.class, "", zzy.class, zzab.class});
            case 3:
                return new zzaj();
            case 4:
                return new zzag(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final zzab zzc() {
        if (this.zzd == 6) {
            return (zzab) this.zze;
        }
        return zzab.zzd();
    }

    public final zzai zze() {
        if (this.zzd == 3) {
            return (zzai) this.zze;
        }
        return zzai.zzd();
    }

    public final String zzg() {
        if (this.zzd == 2) {
            return (String) this.zze;
        }
        return "";
    }

    public final String zzh() {
        return this.zzf;
    }

    public final boolean zzo() {
        return this.zzg;
    }

    public final boolean zzp() {
        return this.zzd == 5;
    }

    public final boolean zzq() {
        return this.zzd == 6;
    }

    public final boolean zzr() {
        return this.zzd == 2;
    }

    public final boolean zzs() {
        return this.zzd == 3;
    }

    /**
     * Maps each known case to a code one higher: zzd 3 gives 4, and an unset case 0 gives 1. Any
     * other value, such as 1 or 4, gives 0.
     */
    public final int zzt() {
        int i = this.zzd;
        if (i == 0) {
            return 1;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 5) {
            return 6;
        }
        if (i != 6) {
            return 0;
        }
        return 7;
    }
}
