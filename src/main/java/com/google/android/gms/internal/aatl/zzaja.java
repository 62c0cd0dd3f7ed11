/*
 * Message with a bit field zzd and a flag zze, reached through its shared default and two readers.
 */
package com.google.android.gms.internal.aatl;

public final class zzaja extends zzacw<zzaja, zzaiz> implements zzaei {
    static final zzaja zzb = new zzaja();
    private int zzd;
    private boolean zze;

    static {
        zzacw.zzM(zzaja.class, zzb);
    }

    private zzaja() {
    }

    public static zzaja zzc() {
        return zzb;
    }

    public final boolean zzd() {
        return this.zze;
    }

    /**
     * Tests only bit 1 of zzd, separately from the flag that zzd() returns.
     */
    public final boolean zze() {
        return (this.zzd & 1) != 0;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // Request codes start at 1, so i - 1 picks the case. After the shift, 3 builds a fresh
        // instance, 4 a builder, 5 returns the shared default, and unknown codes give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzJ(zzb, "", new Object[]{"", ""});
            case 3:
                return new zzaja();
            case 4:
                return new zzaiz(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
