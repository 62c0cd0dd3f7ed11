/*
 * Declares no instance fields, so freezing and merging visit nothing, and equals and hashCode make
 * any two instances equal with the same hash.
 */
package com.google.android.gms.internal.aatl;

/** A message with no fields read; its builder is zzar. */
public final class zzas extends zzacw implements zzaei {
    static final zzas zzb = new zzas();

    static {
        zzacw.zzM(zzas.class, zzb);
    }

    private zzas() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // Request 4 gives a new zzas, 5 a zzar builder and 6 the frozen default; anything else
        // returns null.
        switch (i - 1) {
            case 3:
                return new zzas();
            case 4:
                return new zzar(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
