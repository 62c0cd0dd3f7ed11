/*
 * Builder for zzan. Each method calls zzr(), throws NullPointerException on a null argument,
 * writes into the message held in zza and returns this for chaining.
 */
package com.google.android.gms.internal.aatl;

public final class zzam extends zzacq<zzan, zzam> implements zzaei {
    private zzam() {
        super(zzan.zzb);
    }

    zzam(zzak marker) {
        super(zzan.zzb);
    }

    /**
     * Sets zzd, which has no presence bit.
     */
    public final zzam zzb(String value) {
        zzr();
        value.getClass();
        zzan message = (zzan) this.zza;
        message.zzd = value;
        return this;
    }

    /**
     * Sets zze, which also has no presence bit.
     */
    public final zzam zzc(String value) {
        zzr();
        value.getClass();
        zzan message = (zzan) this.zza;
        message.zze = value;
        return this;
    }

    /**
     * Appends to zzf, copying it first if zzc() reports that it cannot be written.
     */
    public final zzam zza(zzaj item) {
        zzr();
        item.getClass();
        zzan message = (zzan) this.zza;
        zzadd list = message.zzf;
        if (!list.zzc()) {
            message.zzf = zzacw.zzF(list);
        }
        message.zzf.add(item);
        return this;
    }
}
