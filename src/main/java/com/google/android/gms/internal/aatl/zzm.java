/*
 * Holds a fulfillment mode as a raw int, a nested zzbn, a string and a boolean, all filled through
 * zzh. zzc() turns the int back into a zzj, and zze() falls back to zzbn.zzb when the field is
 * unset. zzl() tells whether zze was set.
 */
package com.google.android.gms.internal.aatl;

/** A v1 fulfillment option. */
public final class zzm extends zzacw<zzm, zzh> implements zzaei {
    static final zzm zzb = new zzm();
    int zzd;
    zzbn zze;
    String zzf = "";
    boolean zzg;

    static {
        zzacw.zzM(zzm.class, zzb);
    }

    private zzm() {
    }

    public static zzh zza() {
        return (zzh) zzb.zzy();
    }

    public final zzj zzc() {
        // A linear scan that never matches UNRECOGNIZED: a zzd of 4 gives APP_ACTIONS_SERVICE,
        // while 9, or -1 itself, falls through to UNRECOGNIZED.
        for (zzj value : zzj.values()) {
            if (value.zza() == this.zzd && value != zzj.UNRECOGNIZED) {
                return value;
            }
        }
        return zzj.UNRECOGNIZED;
    }

    public final zzbn zze() {
        return this.zze == null ? zzbn.zzb : this.zze;
    }

    public final boolean zzl() {
        return this.zze != null;
    }

    public final String zzf() {
        return this.zzf;
    }

    public final boolean zzk() {
        return this.zzg;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 3:
                return new zzm();
            case 4:
                return new zzh();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
