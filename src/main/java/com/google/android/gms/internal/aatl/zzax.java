/*
 * Builder for zzay. Each method calls zzr(), null-checks its argument, writes into the message
 * held in zza and returns this. The list appends copy the list first when zzc() reports that it
 * cannot be written.
 */
package com.google.android.gms.internal.aatl;

public final class zzax extends zzacq<zzay, zzax> implements zzaei {
    private zzax() {
        super(zzay.zzb);
    }

    zzax(zzaw marker) {
        super(zzay.zzb);
    }

    /**
     * Sets zzd, which has no presence bit.
     */
    public final zzax zzc(String value) {
        zzr();
        value.getClass();
        zzay message = (zzay) this.zza;
        message.zzd = value;
        return this;
    }

    /**
     * Appends a zzo to the zze list.
     */
    public final zzax zza(zzo item) {
        zzr();
        item.getClass();
        zzay message = (zzay) this.zza;
        zzadd list = message.zze;
        if (!list.zzc()) {
            message.zze = zzacw.zzF(list);
        }
        message.zze.add(item);
        return this;
    }

    /**
     * Appends a zzae to the zzf list.
     */
    public final zzax zzb(zzae item) {
        zzr();
        item.getClass();
        zzay message = (zzay) this.zza;
        zzadd list = message.zzf;
        if (!list.zzc()) {
            message.zzf = zzacw.zzF(list);
        }
        message.zzf.add(item);
        return this;
    }
}
