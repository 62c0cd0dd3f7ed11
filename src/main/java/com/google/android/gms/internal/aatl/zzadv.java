/*
 * Holds a repeated list of zzagf values, built through zzadu. The frozen default zzb answers the
 * default request, and the builders it hands out start from a fresh instance.
 */
package com.google.android.gms.internal.aatl;

/** A list of values. */
public final class zzadv extends zzacw<zzadv, zzadu> implements zzaei {
    static final zzadv zzb = new zzadv();
    /**
     * Starts as the shared frozen empty list, which zzadu.zzb replaces with a mutable copy before
     * its first add.
     */
    zzadd<zzagf> zzd = zzacw.zzE();

    static {
        zzacw.zzM(zzadv.class, zzb);
    }

    private zzadv() {
    }

    public static zzadu zza() {
        return (zzadu) zzb.zzy();
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // Only requests 4, 5 and 6 are answered; any other number returns null.
        switch (i - 1) {
            case 3:
                return new zzadv();
            case 4:
                return new zzadu();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
