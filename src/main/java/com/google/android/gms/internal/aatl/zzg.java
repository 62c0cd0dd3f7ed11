/*
 * Message with two String fields and a zzadd list, with zzl.class in its schema objects. zzb
 * returns 1 for request 0, a new instance for 3, new zzf(null) for 4, the shared default for 5,
 * and null otherwise.
 */
package com.google.android.gms.internal.aatl;

public final class zzg extends zzacw implements zzaei {
    static final zzg zzb = new zzg();
    private String zzd = "";
    private String zze = "";
    private zzadd zzf = zzE();

    static {
        zzacw.zzM(zzg.class, zzb);
    }

    private zzg() {
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        byte i = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return i;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", "", zzl.class});
            case 3:
                return new zzg();
            case 4:
                return new zzf(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
