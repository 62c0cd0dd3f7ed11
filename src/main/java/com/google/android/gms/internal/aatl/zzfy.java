/*
 * Message combining a single-choice field (kind in zzd, value in zze), a zzaeb field started from
 * zzaeb.zza(), and a cached initialization byte zzg. Its schema objects name zzft.zza, zzfs and
 * zzfv, and its builder is zzfq.
 */
package com.google.android.gms.internal.aatl;

public final class zzfy extends zzacw implements zzaei {
    static final zzfy zzb = new zzfy();
    private int zzd = 0;
    private Object zze;
    private zzaeb zzf = zzaeb.zza();
    /**
     * Starts at 2, a value that zzb never stores, since zzb writes only 0 or 1.
     */
    private byte zzg = (byte) 2;

    static {
        zzacw.zzM(zzfy.class, zzb);
    }

    private zzfy() {

    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        // Request 0 returns zzg; any request not listed sets zzg to 1 for non-null arg0 and to 0
        // for null arg0, then returns null.
        byte b = (byte) 1;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzg);
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", "", zzft.zza, zzfs.class, zzfv.class});
            case 3:
                return new zzfy();
            case 4:
                return new zzfq(null);
            case 5:
                return zzb;
            default:
                if (arg0 == null) {
                    b = (byte) 0;
                }
                this.zzg = b;
                return null;
        }
    }
}
