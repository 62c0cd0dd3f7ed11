/*
 * Holds a private list of zzagz elements and a cached initialization byte. zzb answers runtime
 * operation requests by creating zzau instances or zzat builders and by returning the shared
 * default.
 */
package com.google.android.gms.internal.aatl;

public final class zzau extends zzacw implements zzaei {
    static final zzau zzb = new zzau();
    private zzadd zzd = zzacw.zzE();
    /**
     * Starts at 2; op 0 returns it, and the fallback branch of zzb overwrites it with 0 or 1
     * depending on whether arg0 is null.
     */
    private byte zze = 2;

    static {
        zzacw.zzM(zzau.class, zzb);
    }

    private zzau() {
    }

    // Operation codes: 0 initialization state, 2 message schema, 3 new instance, 4 new builder, 5 default instance.
    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        int op = method - 1;
        if (op == 0) {
            return this.zze;
        }
        if (op == 2) {
            Object[] fields = {"", zzagz.class};
            return zzJ(zzb, "", fields);
        } else if (op == 3) {
            return new zzau();
        } else {
            if (op != 4) {
                if (op != 5) {
                    // For example, method 2 with a null arg0 sets zze to 0 and returns null.
                    this.zze = arg0 == null ? (byte) 0 : 1;
                    return null;
                }
                return zzb;
            }
            return new zzat(null);
        }
    }
}
