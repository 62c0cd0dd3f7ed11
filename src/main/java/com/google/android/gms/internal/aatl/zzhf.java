/*
 * Builder for zzhg: sets the string zzd and appends single items to the lists zze and zzf. Before
 * adding, each list adder swaps the list for zzacw.zzF of it when zzc() reports false. A null item
 * throws NullPointerException from getClass() before the list is touched.
 */
package com.google.android.gms.internal.aatl;

/** Builder of {@link zzhg}. */
public final class zzhf extends zzacq<zzhg, zzhf> implements zzaei {
    zzhf() {
        super(zzhg.zzb);
    }

    public final zzhf zzc(String value) {
        zzr();
        value.getClass();
        ((zzhg) this.zza).zzd = value;
        return this;
    }

    public final zzhf zza(zzex value) {
        zzr();
        value.getClass();
        zzhg message = (zzhg) this.zza;
        if (!message.zze.zzc()) {
            message.zze = zzacw.zzF(message.zze);
        }
        message.zze.add(value);
        return this;
    }

    public final zzhf zzb(zzfj value) {
        zzr();
        value.getClass();
        zzhg message = (zzhg) this.zza;
        if (!message.zzf.zzc()) {
            message.zzf = zzacw.zzF(message.zzf);
        }
        message.zzf.add(value);
        return this;
    }
}
