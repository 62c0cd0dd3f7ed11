/*
 * Builder for zzt: zza, zzb and zzc write zze, zzf and zzg and OR bits 1, 2 and 4 into zzd.
 * Calling zza and zzc therefore leaves zzd at 5, whatever values were passed.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzt}. */
public final class zzs extends zzacq<zzt, zzs> implements zzaei {
    zzs() {
        super(zzt.zzb);
    }

    public final zzs zza(boolean value) {
        zzr();
        zzt message = (zzt) this.zza;
        message.zzd |= 1;
        message.zze = value;
        return this;
    }

    public final zzs zzb(boolean value) {
        zzr();
        zzt message = (zzt) this.zza;
        message.zzd |= 2;
        message.zzf = value;
        return this;
    }

    public final zzs zzc(boolean value) {
        zzr();
        zzt message = (zzt) this.zza;
        message.zzd |= 4;
        message.zzg = value;
        return this;
    }
}
