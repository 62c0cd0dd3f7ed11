/*
 * Holds a nested zzao, a nested zzn and a string. An unset nested field reads as that type's
 * shared default, zzao.zzb or zzn.zzb, so code that needs to know whether the field was set must
 * call zzk() or zzj(). Its builder type is zzb: zzb(5) creates one, and zza() obtains one through
 * zzy().
 */
package com.google.android.gms.internal.aatl;

/** A v1 Android action: intent, fulfillment and label. */
public final class zzo extends zzacw<zzo, zzb> implements zzaei {
    static final zzo zzb = new zzo();
    zzao zzd;
    zzn zze;
    String zzf = "";

    static {
        zzacw.zzM(zzo.class, zzb);
    }

    private zzo() {
    }

    public static zzb zza() {
        return (zzb) zzb.zzy();
    }

    public final zzao zze() {
        return this.zzd == null ? zzao.zzb : this.zzd;
    }

    public final boolean zzk() {
        return this.zzd != null;
    }

    public final zzn zzc() {
        return this.zze == null ? zzn.zzb : this.zze;
    }

    public final boolean zzj() {
        return this.zze != null;
    }

    public final String zzf() {
        return this.zzf;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 3:
                return new zzo();
            case 4:
                return new zzb();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
