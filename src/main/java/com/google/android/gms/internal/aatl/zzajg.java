/*
 * Message holding a bit field and two nested values of types zzakj and zzakp, with no accessors
 * beyond the zzb dispatch.
 */
package com.google.android.gms.internal.aatl;

public final class zzajg extends zzacw<zzajg, zzajf> implements zzaei {
    /**
     * Shared default, assigned before the static block passes it to zzacw.zzM.
     */
    static final zzajg zzb = new zzajg();
    private int zzd;
    private zzakj zze;
    private zzakp zzf;

    static {
        zzacw.zzM(zzajg.class, zzb);
    }

    private zzajg() {
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzajg();
            case 4:
                return new zzajf(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
