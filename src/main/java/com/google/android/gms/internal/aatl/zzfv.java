/*
 * Message holding a zzadd list, with zzagz.class named in its schema, plus a cached initialization
 * byte that zzb both reads and writes.
 */
package com.google.android.gms.internal.aatl;

public final class zzfv extends zzacw implements zzaei {
    static final zzfv zzb = new zzfv();
    // Memoized initialization state: 2 unknown, 1 initialized, 0 not.
    private byte zze = (byte) 2;
    private zzadd zzd = zzE();

    static {
        zzacw.zzM(zzfv.class, zzb);
    }

    private zzfv() {
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Request 0 reports the cached byte; any request not listed stores 1 when arg0 is non-null
        // and 0 when it is null, then returns null. For example, a call with null arg0 sets zze to
        // 0.
        byte b = (byte) 1;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zze);
            case 2:
                return zzJ(zzb, "", new Object[]{"", zzagz.class});
            case 3:
                return new zzfv();
            case 4:
                return new zzfu(null);
            case 5:
                return zzb;
            default:
                if (arg0 == null) {
                    b = (byte) 0;
                }
                this.zze = b;
                return null;
        }
    }
}
