/*
 * One boolean, zze, with presence bit 1 in zzd: zzf() reads the value and zzg() reads the bit. A
 * message built with zzq.zza(false) therefore gives false from zzf() but true from zzg().
 */
package com.google.android.gms.internal.aatl;

/** v1 app interaction info. */
public final class zzr extends zzacw<zzr, zzq> implements zzaei {
    static final zzr zzb = new zzr();
    int zzd;
    boolean zze;

    static {
        zzacw.zzM(zzr.class, zzb);
    }

    private zzr() {
    }

    public static zzq zza() {
        return (zzq) zzb.zzy();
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
                return new zzr();
            case 4:
                return new zzq();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
