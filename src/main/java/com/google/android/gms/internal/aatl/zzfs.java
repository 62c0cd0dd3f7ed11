/*
 * Message with five String fields and one boolean, none of them read or written by code in this
 * class. zzb answers requests by returning 1, six schema objects, a new instance, a zzfr builder
 * or the shared default zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzfs extends zzacw implements zzaei {
    /**
     * Shared default, passed to zzacw.zzM in the static block and returned by zzb for request 5.
     */
    static final zzfs zzb = new zzfs();
    private String zze = "";
    private String zzf = "";
    private String zzg = "";
    private String zzh = "";
    private String zzi = "";
    private boolean zzd;

    static {
        zzacw.zzM(zzfs.class, zzb);
    }

    private zzfs() {
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        byte i = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return i;
            case 2:
                Object[] objects = new Object[6];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                objects[5] = "";
                return zzJ(zzb, "", objects);
            case 3:
                return new zzfs();
            case 4:
                return new zzfr(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
