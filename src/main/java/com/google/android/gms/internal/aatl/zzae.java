/*
 * Holds one optional structure field, zzd, built through zzad. zzM freezes the default zzb when
 * the class loads.
 */
package com.google.android.gms.internal.aatl;

/** A v1 entity set: its item list. */
public final class zzae extends zzacw<zzae, zzad> implements zzaei {
    static final zzae zzb = new zzae();
    zzafk zzd;

    static {
        zzacw.zzM(zzae.class, zzb);
    }

    private zzae() {
    }

    public static zzad zza() {
        return (zzad) zzb.zzy();
    }

    public final zzafk zzd() {
        // An unset field reads as the frozen empty structure zzafk.zzb, so callers never get null.
        return this.zzd == null ? zzafk.zzb : this.zzd;
    }

    public final boolean zzf() {
        // Tells an unset field apart from one set to an empty structure, which zzd() alone cannot
        // do.
        return this.zzd != null;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // Request 4 gives a new zzae, 5 a zzad builder and 6 the shared default.
        switch (i - 1) {
            case 3:
                return new zzae();
            case 4:
                return new zzad();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
