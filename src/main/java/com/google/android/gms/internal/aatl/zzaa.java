/*
 * Builds a zzab. Each setter calls zzr(), writes the matching field of zza, and returns this. zzb,
 * zzc and zzd set the three strings, zza appends to the list, and zze sets the flag.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzab}. */
public final class zzaa extends zzacq<zzab, zzaa> implements zzaei {
    zzaa() {
        super(zzab.zzb);
    }

    public final zzaa zzb(String value) {
        zzr();
        value.getClass();
        ((zzab) this.zza).zzd = value;
        return this;
    }

    public final zzaa zzc(String value) {
        zzr();
        value.getClass();
        ((zzab) this.zza).zze = value;
        return this;
    }

    public final zzaa zzd(String value) {
        zzr();
        value.getClass();
        ((zzab) this.zza).zzf = value;
        return this;
    }

    /**
     * zzaar.zzw rejects null elements. zzg is first replaced by zzF(zzg) when zzc() is false.
     */
    public final zzaa zza(Iterable<? extends String> values) {
        zzr();
        zzab message = (zzab) this.zza;
        if (!message.zzg.zzc()) {
            message.zzg = zzacw.zzF(message.zzg);
        }
        zzaar.zzw(values, message.zzg);
        return this;
    }

    public final zzaa zze(boolean value) {
        zzr();
        ((zzab) this.zza).zzh = value;
        return this;
    }
}
