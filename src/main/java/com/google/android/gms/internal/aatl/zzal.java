/*
 * Builder for zzao. Each method calls zzr() first, null-checks its argument, writes into the
 * message held in zza and returns this. The list appends copy the target list first when zzc()
 * reports that it cannot be written.
 */
package com.google.android.gms.internal.aatl;

public final class zzal extends zzacq<zzao, zzal> implements zzaei {
    private zzal() {
        super(zzao.zzb);
    }

    zzal(zzak marker) {
        super(zzao.zzb);
    }

    /**
     * Appends to zze, the list of zzan entries.
     */
    public final zzal zza(zzan entry) {
        zzr();
        entry.getClass();
        zzao message = (zzao) this.zza;
        zzadd list = message.zze;
        if (!list.zzc()) {
            message.zze = zzacw.zzF(list);
        }
        message.zze.add(entry);
        return this;
    }

    /**
     * Appends to zzh, the list of zzaj items, using the same copy-before-write step.
     */
    public final zzal zzb(zzaj item) {
        zzr();
        item.getClass();
        zzao message = (zzao) this.zza;
        zzadd list = message.zzh;
        if (!list.zzc()) {
            message.zzh = zzacw.zzF(list);
        }
        message.zzh.add(item);
        return this;
    }

    /**
     * zzd has no presence bit, so an empty string cannot be told apart from an unset value.
     */
    public final zzal zzc(String value) {
        zzr();
        value.getClass();
        zzao message = (zzao) this.zza;
        message.zzd = value;
        return this;
    }

    /**
     * Sets zzf, after which zzao.zzm() reports true.
     */
    public final zzal zzd(zzbh value) {
        zzr();
        value.getClass();
        zzao message = (zzao) this.zza;
        message.zzf = value;
        return this;
    }
}
