/*
 * Builds zzajm values, each call after zzr: zza appends a zzaji to the list zzf, and zzb sets the
 * string zze along with bit 1.
 */
package com.google.android.gms.internal.aatl;

public final class zzajl extends zzacq<zzajm, zzajl> implements zzaei {
    private zzajl() {
        super(zzajm.zzb);
    }

    zzajl(zzain ignored) {
        super(zzajm.zzb);
    }

    public final zzajl zza(zzaji entry) {
        zzr();
            zzajm message = (zzajm) this.zza;
            if (entry != null) {
                zzadd list = message.zzf;
                if (!list.zzc()) {
                    message.zzf = zzacw.zzF(list);
                }
                message.zzf.add(entry);
                return this;
            }
        throw null;
    }

    public final zzajl zzb(String str) {
        zzr();
            zzajm message = (zzajm) this.zza;
            // No null check here: a null str is stored and bit 1 is still set.
            message.zzd |= 1;
            message.zze = str;
            return this;
    }
}
