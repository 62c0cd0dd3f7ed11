/*
 * A single-string message with no builder; zzc() returns the shared default and zzd() reads the
 * string. zzb returns a new instance for 4 and the default for 6, and returns null for any other
 * selector, 5 included.
 */
package com.google.android.gms.internal.aatl;

/** A parameter detail holding one string. */
public final class zzif extends zzacw implements zzaei {
    static final zzif zzb = new zzif();
    String zzd = "";

    static {
        zzacw.zzM(zzif.class, zzb);
    }

    private zzif() {
    }

    public static zzif zzc() {
        return zzb;
    }

    public final String zzd() {
        return this.zzd;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 3:
                return new zzif();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
