/*
 * Builds zzaji values. Scalar setters write one string into the message in zza and set a bit in
 * zzd: method zzd sets bit 1, zze bit 2, zzg bit 4, zzf bit 8 and zzc bit 16. The two adders
 * append to the list fields zzh and zzj. Every call starts with zzr and returns this.
 */
package com.google.android.gms.internal.aatl;

public final class zzajh extends zzacq<zzaji, zzajh> implements zzaei {
    private zzajh() {
        super(zzaji.zzb);
    }

    zzajh(zzain ignored) {
        super(zzaji.zzb);
    }

    public final zzajh zza(String str) {
        zzr();
            zzaji message = (zzaji) this.zza;
            if (str != null) {
                zzadd list = message.zzh;
                // When zzc() on the current list reports false, the list is replaced by
                // zzacw.zzF(list) before the add. The string then goes into the replacement held
                // by message.zzh.
                if (!list.zzc()) {
                    message.zzh = zzacw.zzF(list);
                }
                message.zzh.add(str);
                return this;
            }
        throw null;
    }

    public final zzajh zzb(zzaks builder) {
        zzr();
            zzaji message = (zzaji) this.zza;
            // The builder is first turned into a zzakt by zzo(). A null result ends in a
            // NullPointerException and leaves zzj unchanged.
            zzakt item = builder.zzo();
            if (item != null) {
                zzadd list = message.zzj;
                if (!list.zzc()) {
                    message.zzj = zzacw.zzF(list);
                }
                message.zzj.add(item);
                return this;
            }
        throw null;
    }

    public final zzajh zzc(String str) {
        zzr();
            zzaji message = (zzaji) this.zza;
            // No null check here: a null str is stored and bit 16 is still set.
            message.zzd |= 16;
            message.zzk = str;
            return this;
    }

    public final zzajh zzd(String str) {
        zzr();
            zzaji message = (zzaji) this.zza;
            if (str != null) {
                message.zzd |= 1;
                message.zze = str;
                return this;
            }
        throw null;
    }

    public final zzajh zze(String str) {
        zzr();
            zzaji message = (zzaji) this.zza;
            if (str != null) {
                message.zzd |= 2;
                message.zzf = str;
                return this;
            }
        throw null;
    }

    public final zzajh zzf(String str) {
        zzr();
            zzaji message = (zzaji) this.zza;
            if (str != null) {
                message.zzd |= 8;
                message.zzi = str;
                return this;
            }
        throw null;
    }

    public final zzajh zzg(String str) {
        zzr();
            zzaji message = (zzaji) this.zza;
            if (str != null) {
                message.zzd |= 4;
                message.zzg = str;
                return this;
            }
        throw null;
    }
}
