/*
 * Summary message with two lists: zzd, returned as List<String> by zzf, and zze, returned as
 * List<zzgl> by zzg. The access$ helpers and zzgf either reset a list to zzE() or append an
 * Iterable after swapping in a mutable copy. zza gives the size of zzd, and zze() returns the
 * shared default that zzgd uses when no summary is set.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzgg extends zzacw<zzgg, zzgf> implements zzaei {
    static final zzgg zzb = new zzgg();
    zzadd zzd = zzacw.zzE();
    zzadd zze = zzE();

    static {
        zzacw.zzM(zzgg.class, zzb);
    }

    private zzgg() {
    }

    public static zzgf zzc() {
        return (zzgf) zzb.zzy();
    }

    static void access$4300(zzgg message) {
        message.zze = zzE();
    }

    static void access$4400(zzgg message, Iterable iterable) {
        zzadd list = message.zzd;
        // Only a list whose zzc() is false is copied before the append; otherwise entries go into
        // the current list.
        if (!list.zzc()) {
            message.zzd = zzacw.zzF(list);
        }
        zzaar.zzw(iterable, message.zzd);
    }

    static void access$4600(zzgg message) {
        message.zzd = zzacw.zzE();
    }

    static void access$4800(zzgg message, Iterable iterable) {
        zzadd list = message.zze;
        if (!list.zzc()) {
            message.zze = zzacw.zzF(list);
        }
        zzaar.zzw(iterable, message.zze);
    }

    public final int zza() {
        // Counts only the entries of zzd; the entries of zze are not included.
        return this.zzd.size();
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        byte i = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return i;
            case 2:
                // zzgl.class is the only class in the schema objects.
                return zzJ(zzb, "", new Object[]{"", "", zzgl.class});
            case 3:
                return new zzgg();
            case 4:
                return new zzgf(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static zzgg zze() {
        return zzb;
    }

    public final List<String> zzf() {
        return this.zzd;
    }

    public final List<zzgl> zzg() {
        return this.zze;
    }
}
