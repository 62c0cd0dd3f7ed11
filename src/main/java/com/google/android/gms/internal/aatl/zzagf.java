package com.google.android.gms.internal.aatl;

/** A dynamically typed value: a string (case 3), a structure (case 5) or a list (case 6). */
public final class zzagf extends zzacw<zzagf, zzagd> implements zzaei {
    static final zzagf zzb = new zzagf();
    int zzd = 0;
    Object zze;

    static {
        zzacw.zzM(zzagf.class, zzb);
    }

    private zzagf() {
    }

    public static zzagd zze() {
        return (zzagd) zzb.zzy();
    }

    public final zzafk zzd() {
        return this.zzd == 5 ? (zzafk) this.zze : zzafk.zzb;
    }

    public final String zzh() {
        return this.zzd == 3 ? (String) this.zze : "";
    }

    /** The case number of the value held; 0 when none is set. */
    public final int zzm() {
        return this.zzd;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 3:
                return new zzagf();
            case 4:
                return new zzagd();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
