/*
 * Three booleans, zze, zzf and zzg, with presence bits 1, 2 and 4 in zzd, all set through zzs.
 * zzh, zzi and zzj read the values, while zzk, zzl and zzm test the bits, so a field set to false
 * still reports as present.
 */
package com.google.android.gms.internal.aatl;

/** v1 app widgets info: has TTS, supports widgets, supports pinned widgets. */
public final class zzt extends zzacw<zzt, zzs> implements zzaei {
    static final zzt zzb = new zzt();
    int zzd;
    boolean zze;
    boolean zzf;
    boolean zzg;

    static {
        zzacw.zzM(zzt.class, zzb);
    }

    private zzt() {
    }

    public static zzs zza() {
        return (zzs) zzb.zzy();
    }

    public final boolean zzh() {
        return this.zze;
    }

    public final boolean zzk() {
        return (this.zzd & 1) != 0;
    }

    public final boolean zzi() {
        return this.zzf;
    }

    public final boolean zzl() {
        return (this.zzd & 2) != 0;
    }

    public final boolean zzj() {
        return this.zzg;
    }

    public final boolean zzm() {
        return (this.zzd & 4) != 0;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // 4 gives a new message, 5 a new builder, 6 the shared default and anything else null.
        switch (i - 1) {
            case 3:
                return new zzt();
            case 4:
                return new zzs();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
