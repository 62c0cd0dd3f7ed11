/*
 * Holds three strings, set through zzx and read by zze(), zzf() and zzg() from fields zzd, zze and
 * zzf. zzd() returns the shared default zzb, the same object on which zza() calls zzy().
 */
package com.google.android.gms.internal.aatl;

/** v1 app search corpus metadata: namespace, database, schema type. */
public final class zzy extends zzacw<zzy, zzx> implements zzaei {
    static final zzy zzb = new zzy();
    String zzd = "";
    String zze = "";
    String zzf = "";

    static {
        zzacw.zzM(zzy.class, zzb);
    }

    private zzy() {
    }

    public static zzx zza() {
        return (zzx) zzb.zzy();
    }

    public static zzy zzd() {
        return zzb;
    }

    public final String zze() {
        return this.zzd;
    }

    public final String zzf() {
        return this.zze;
    }

    public final String zzg() {
        return this.zzf;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // 4 gives a new message, 5 a new builder, 6 the shared default and anything else null.
        switch (i - 1) {
            case 3:
                return new zzy();
            case 4:
                return new zzx();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
