/*
 * Builder for zzhx. The two Iterable adders prepare the target list the same way the single-item
 * adders do, calling zzF when zzc() is false, and then pass the values to zzaar.zzw. The map adder
 * replaces the map with zzg.zzb() when zze() is false and then calls putAll.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

/** Builder of {@link zzhx}. */
public final class zzhv extends zzacq<zzhx, zzhv> implements zzaei {
    zzhv() {
        super(zzhx.zzb);
    }

    public final zzhv zzd(String value) {
        zzr();
        value.getClass();
        ((zzhx) this.zza).zzd = value;
        return this;
    }

    public final zzhv zza(Iterable<? extends String> values) {
        zzr();
        zzhx message = (zzhx) this.zza;
        if (!message.zze.zzc()) {
            message.zze = zzacw.zzF(message.zze);
        }
        zzaar.zzw(values, message.zze);
        return this;
    }

    public final zzhv zzb(Iterable<? extends String> values) {
        zzr();
        zzhx message = (zzhx) this.zza;
        if (!message.zzf.zzc()) {
            message.zzf = zzacw.zzF(message.zzf);
        }
        zzaar.zzw(values, message.zzf);
        return this;
    }

    public final zzhv zzc(Map<String, String> values) {
        zzr();
        zzhx message = (zzhx) this.zza;
        if (!message.zzg.zze()) {
            message.zzg = message.zzg.zzb();
        }
        message.zzg.putAll(values);
        return this;
    }
}
