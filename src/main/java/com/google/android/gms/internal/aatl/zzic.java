/*
 * A message with no fields and no builder; zzc() returns the shared default. zzb gives a new
 * instance for 4 and the default for 6, and returns null for every other selector, 5 included.
 */
package com.google.android.gms.internal.aatl;

/** Context of an agent version error. */
public final class zzic extends zzacw implements zzaei {
    static final zzic zzb = new zzic();

    static {
        zzacw.zzM(zzic.class, zzb);
    }

    private zzic() {
    }

    public static zzic zzc() {
        return zzb;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 3:
                return new zzic();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
