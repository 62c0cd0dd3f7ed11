/*
 * Holds one boolean and a presence bitmask zzd: zzf() reads the value and zzg() tests bit 1. After
 * zzgs.zza(false), zzf() is false yet zzg() is true, and a fresh message gives false for both.
 */
package com.google.android.gms.internal.aatl;

/** v2 app interaction info. */
public final class zzgt extends zzacw<zzgt, zzgs> implements zzaei {
    static final zzgt zzb = new zzgt();
    int zzd;
    boolean zze;

    static {
        zzacw.zzM(zzgt.class, zzb);
    }

    private zzgt() {
    }

    public static zzgs zza() {
        return (zzgs) zzb.zzy();
    }

    public final boolean zzf() {
        return this.zze;
    }

    public final boolean zzg() {
        return (this.zzd & 1) != 0;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 3:
                return new zzgt();
            case 4:
                return new zzgs();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
