/*
 * Builder for zzgo: each setter calls zzr() and then writes one field of the message held in zza,
 * returning the builder so calls can be chained. Object and string setters reject null through
 * getClass(), which throws NullPointerException before the field is touched.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzgo}. */
public final class zzgn extends zzacq<zzgo, zzgn> implements zzaei {
    zzgn() {
        super(zzgo.zzb);
    }

    public final zzgn zzd(long value) {
        zzr();
        ((zzgo) this.zza).zzd = value;
        return this;
    }

    public final zzgn zze(zzgt value) {
        zzr();
        value.getClass();
        ((zzgo) this.zza).zze = value;
        return this;
    }

    public final zzgn zzf(zzgw value) {
        zzr();
        value.getClass();
        ((zzgo) this.zza).zzf = value;
        return this;
    }

    public final zzgn zzg(String value) {
        zzr();
        value.getClass();
        ((zzgo) this.zza).zzg = value;
        return this;
    }

    public final zzgn zzh(String value) {
        zzr();
        value.getClass();
        ((zzgo) this.zza).zzh = value;
        return this;
    }

    public final zzgn zza(zzex value) {
        zzr();
        value.getClass();
        zzgo message = (zzgo) this.zza;
        // When zzc() on the current list reports false, the list is first replaced by zzacw.zzF of
        // it and only then is the item added; the other two list adders, zzb and zzc, follow the
        // same sequence.
        if (!message.zzi.zzc()) {
            message.zzi = zzacw.zzF(message.zzi);
        }
        message.zzi.add(value);
        return this;
    }

    public final zzgn zzb(zzfj value) {
        zzr();
        value.getClass();
        zzgo message = (zzgo) this.zza;
        if (!message.zzj.zzc()) {
            message.zzj = zzacw.zzF(message.zzj);
        }
        message.zzj.add(value);
        return this;
    }

    public final zzgn zzc(zzhg value) {
        zzr();
        value.getClass();
        zzgo message = (zzgo) this.zza;
        if (!message.zzk.zzc()) {
            message.zzk = zzacw.zzF(message.zzk);
        }
        message.zzk.add(value);
        return this;
    }

    public final zzgn zzi(zzgq value) {
        zzr();
        ((zzgo) this.zza).zzl = value.zza();
        return this;
    }
}
