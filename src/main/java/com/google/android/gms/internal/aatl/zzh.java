/*
 * Builder for zzm. The mode setter stores zzj's number rather than the constant, so UNRECOGNIZED
 * is kept as -1. The object and string setters throw NullPointerException on null through
 * getClass().
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzm}. */
public final class zzh extends zzacq<zzm, zzh> implements zzaei {
    zzh() {
        super(zzm.zzb);
    }

    public final zzh zza(zzj value) {
        zzr();
        ((zzm) this.zza).zzd = value.zza();
        return this;
    }

    public final zzh zzd(zzbn value) {
        zzr();
        value.getClass();
        ((zzm) this.zza).zze = value;
        return this;
    }

    public final zzh zzb(String value) {
        zzr();
        value.getClass();
        ((zzm) this.zza).zzf = value;
        return this;
    }

    public final zzh zzc(boolean value) {
        zzr();
        ((zzm) this.zza).zzg = value;
        return this;
    }
}
