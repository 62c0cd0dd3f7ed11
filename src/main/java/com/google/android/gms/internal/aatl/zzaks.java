/*
 * Builder for zzakt. Each setter calls zzr() first, writes one string into the message held in
 * zza, sets that field's presence bit and returns this for chaining.
 */
package com.google.android.gms.internal.aatl;

public final class zzaks extends zzacq<zzakt, zzaks> implements zzaei {
    private zzaks() {
        super(zzakt.zzb);
    }

    zzaks(zzain marker) {
        super(zzakt.zzb);
    }

    /**
     * Sets bit 1 for zze; a null value throws after zzr() has already run.
     */
    public final zzaks zzc(String value) {
        zzr();
        value.getClass();
        zzakt message = (zzakt) this.zza;
        message.zzd |= 1;
        message.zze = value;
        return this;
    }

    /**
     * Sets bit 2 for zzf and stores the value as given.
     */
    public final zzaks zza(String value) {
        zzr();
        zzakt message = (zzakt) this.zza;
        message.zzd |= 2;
        message.zzf = value;
        return this;
    }

    /**
     * Sets bit 4 for zzg.
     */
    public final zzaks zzd(String value) {
        zzr();
        zzakt message = (zzakt) this.zza;
        message.zzd |= 4;
        message.zzg = value;
        return this;
    }

    /**
     * Sets bit 8 for zzh; calling all four setters leaves zzd at 1|2|4|8 = 15.
     */
    public final zzaks zzb(String value) {
        zzr();
        value.getClass();
        zzakt message = (zzakt) this.zza;
        message.zzd |= 8;
        message.zzh = value;
        return this;
    }
}
