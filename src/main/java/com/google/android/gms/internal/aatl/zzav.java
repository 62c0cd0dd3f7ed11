/*
 * Holds a private object slot zze and an int zzd that starts at 0, neither of which the shown code
 * writes, plus a cached initialization byte zzf. zzb answers runtime operation requests; its
 * schema objects list zzas and zzau, and its builder is zzaq.
 */
package com.google.android.gms.internal.aatl;

public final class zzav extends zzacw implements zzaei {
    static final zzav zzb = new zzav();
    /**
     * It is 2 until zzb's fallback branch stores 0 for a null arg0 or 1 otherwise; op 0 returns
     * it.
     */
    private byte zzf = 2;
    private Object zze;
    private int zzd = 0;

    static {
        zzacw.zzM(zzav.class, zzb);
    }

    private zzav() {
    }

    // Operation codes: 0 initialization state, 2 message schema, 3 new instance, 4 new builder, 5 default instance.
    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        int op = method - 1;
        if (op == 0) {
            return this.zzf;
        }
        if (op == 2) {
            Object[] fields = {"", "", zzas.class, zzau.class};
            return zzJ(zzb, "", fields);
        } else if (op == 3) {
            return new zzav();
        } else {
            if (op != 4) {
                if (op != 5) {
                    // For example, method 2, which is op 1, with a non-null arg0 stores 1.
                    this.zzf = arg0 == null ? (byte) 0 : 1;
                    return null;
                }
                return zzb;
            }
            return new zzaq(null);
        }
    }
}
