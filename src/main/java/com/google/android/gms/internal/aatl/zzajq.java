/*
 * Message with a case field zze that says what its shared slot zzf holds, plus a string zzg and a
 * flag zzh. Each slot reader checks the case first and falls back to a default when it does not
 * match, so the slot is never cast to the wrong type.
 */
package com.google.android.gms.internal.aatl;

public final class zzajq extends zzacw<zzajq, zzajn> implements zzaei {
    static final zzajq zzb = new zzajq();
    private int zzd;
    /**
     * Case 0 means the slot is unset; zzajn sets 6, 7 or 9.
     */
    int zze = 0;
    Object zzf;
    private String zzg = "";
    private boolean zzh;

    static {
        zzacw.zzM(zzajq.class, zzb);
    }

    private zzajq() {
    }

    public static zzajn zzc() {
        return (zzajn) zzb.zzy();
    }

    public final zzajc zza() {
        if (this.zze == 9) {
            return (zzajc) this.zzf;
        }
        return zzajc.zzd();
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", "", "", zzajp.class, "", zzajc.class, zzajk.class});
            case 3:
                return new zzajq();
            case 4:
                return new zzajn(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final zzajp zzd() {
        if (this.zze == 7) {
            return (zzajp) this.zzf;
        }
        return zzajp.zzd();
    }

    public final String zzf() {
        // Case 6 holds a String. After zzajn.zzb the case is 6 and this returns that string, while
        // case 7 returns "".
        if (this.zze == 6) {
            return (String) this.zzf;
        }
        return "";
    }

    public final String zzg() {
        return this.zzg;
    }

    public final boolean zzk() {
        return this.zzh;
    }

    public final boolean zzl() {
        return this.zze == 7;
    }
}
