/*
 * Builder for zzv. The scalar and object setters each overwrite one field, and zza, zzb and zzc
 * each append one item to the zzo, zzae or zzay list. Every setter calls zzr() before writing, and
 * object arguments are checked with getClass(), which throws NullPointerException on null before
 * any field changes.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzv}. */
public final class zzu extends zzacq<zzv, zzu> implements zzaei {
    zzu() {
        super(zzv.zzb);
    }

    public final zzu zzd(long value) {
        zzr();
        ((zzv) this.zza).zzd = value;
        return this;
    }

    public final zzu zze(zzr value) {
        zzr();
        value.getClass();
        ((zzv) this.zza).zze = value;
        return this;
    }

    public final zzu zzf(zzt value) {
        zzr();
        value.getClass();
        ((zzv) this.zza).zzf = value;
        return this;
    }

    public final zzu zzg(String value) {
        zzr();
        value.getClass();
        ((zzv) this.zza).zzg = value;
        return this;
    }

    public final zzu zzh(String value) {
        zzr();
        value.getClass();
        ((zzv) this.zza).zzh = value;
        return this;
    }

    public final zzu zza(zzo value) {
        zzr();
        value.getClass();
        zzv message = (zzv) this.zza;
        // A list for which zzc() reports false is replaced by zzacw.zzF of it before the add; zzb
        // and zzc repeat this for their own lists.
        if (!message.zzi.zzc()) {
            message.zzi = zzacw.zzF(message.zzi);
        }
        message.zzi.add(value);
        return this;
    }

    public final zzu zzb(zzae value) {
        zzr();
        value.getClass();
        zzv message = (zzv) this.zza;
        if (!message.zzj.zzc()) {
            message.zzj = zzacw.zzF(message.zzj);
        }
        message.zzj.add(value);
        return this;
    }

    public final zzu zzc(zzay value) {
        zzr();
        value.getClass();
        zzv message = (zzv) this.zza;
        if (!message.zzk.zzc()) {
            message.zzk = zzacw.zzF(message.zzk);
        }
        message.zzk.add(value);
        return this;
    }
}
