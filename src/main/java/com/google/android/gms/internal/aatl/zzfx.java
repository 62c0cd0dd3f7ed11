/*
 * Message with a single-choice field: zze holds the value and zzd its kind, starting at 0.
 * zzaaw.class is the only class in its schema objects, and zzc returns the shared default, which
 * zzft uses as its MESSAGE default.
 */
package com.google.android.gms.internal.aatl;

public final class zzfx extends zzacw implements zzaei {
    static final zzfx zzb = new zzfx();
    private Object zze;
    private int zzd = 0;

    static {
        zzacw.zzM(zzfx.class, zzb);
    }

    private zzfx() {
    }

    public static zzfx zzc() {
        return zzb;
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        byte i = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return i;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", zzaaw.class});
            case 3:
                return new zzfx();
            case 4:
                return new zzfw(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
