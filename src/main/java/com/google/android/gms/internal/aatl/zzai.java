/*
 * Holds two string fields, both empty by default, read through zze and zzf and set through zzah.
 */
package com.google.android.gms.internal.aatl;

/** A v1 entity filter. */
public final class zzai extends zzacw<zzai, zzah> implements zzaei {
    static final zzai zzb = new zzai();
    String zzd = "";
    String zze = "";

    static {
        zzacw.zzM(zzai.class, zzb);
    }

    private zzai() {
    }

    public static zzah zza() {
        return (zzah) zzb.zzy();
    }

    public static zzai zzd() {
        // The shared frozen default; building from it with zzz works on a copy, so the default
        // itself never changes.
        return zzb;
    }

    public final String zze() {
        return this.zzd;
    }

    public final String zzf() {
        return this.zze;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // Request 4 gives a new zzai, 5 a zzah builder and 6 the shared default.
        switch (i - 1) {
            case 3:
                return new zzai();
            case 4:
                return new zzah();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
