/*
 * Holds two strings, both empty by default, set through zzgj and read back through zzd and zze.
 */
package com.google.android.gms.internal.aatl;

/** A trigger phrase part: parameter name or text. */
public final class zzgk extends zzacw<zzgk, zzgj> implements zzaei {
    static final zzgk zzb = new zzgk();
    String zzd = "";
    String zze = "";

    static {
        zzacw.zzM(zzgk.class, zzb);
    }

    private zzgk() {
    }

    public static zzgj zza() {
        return (zzgj) zzb.zzy();
    }

    public final String zzd() {
        return this.zzd;
    }

    public final String zze() {
        return this.zze;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // Request 4 gives a new zzgk, 5 a zzgj builder and 6 the frozen default; other numbers
        // return null.
        switch (i - 1) {
            case 3:
                return new zzgk();
            case 4:
                return new zzgj();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
