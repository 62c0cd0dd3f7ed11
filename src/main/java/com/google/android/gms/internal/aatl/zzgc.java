/*
 * A page of results: two Strings, a list of zzfo in zzf, and an optional zzif in zzg. The access$
 * helpers and zzgb write these fields, and every list write first passes through zzm so the list
 * can be changed. zzd returns zzif.zzc() when zzg is unset, and zzl tells the two cases apart.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzgc extends zzacw<zzgc, zzgb> implements zzaei {
    static final zzgc zzb = new zzgc();
    String zzd = "";
    String zze = "";
    /**
     * Begins as the list from zzE(); zzm replaces it before the first write if zzc() reports
     * false.
     */
    zzadd zzf = zzE();
    private zzif zzg;

    static {
        zzacw.zzM(zzgc.class, zzb);
    }

    private zzgc() {
    }

    public static zzgb zza() {
        return (zzgb) zzb.zzy();
    }

    static void access$4300(zzgc message, String value) {
        // A null value throws NullPointerException here before the field changes.
        value.getClass();
        message.zzd = value;
    }

    static void access$4400(zzgc message, Iterable iterable) {
        message.zzm();
        // zzm runs first, so the bulk copy from the Iterable lands in a list that can be changed.
        zzaar.zzw(iterable, message.zzf);
    }

    static void access$4600(zzgc message, String value) {
        value.getClass();
        message.zze = value;
    }

    static void access$4800(zzgc message, zzfo item) {
        item.getClass();
        message.zzm();
        message.zzf.add(item);
    }

    // Replaces the list with a mutable copy if it is immutable.
    final void zzm() {
        if (!this.zzf.zzc()) {
            this.zzf = zzacw.zzF(this.zzf);
        }
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        byte i = 1;
        switch (methodToInvoke - 1) {
            case 0:
                return i;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", "", zzfo.class, ""});
            case 3:
                return new zzgc();
            case 4:
                return new zzgb(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final zzif zzd() {
        // Never returns null: an unset zzg yields zzif.zzc().
        return this.zzg == null ? zzif.zzc() : this.zzg;
    }

    public final String zze() {
        return this.zzd;
    }

    public final String zzf() {
        return this.zze;
    }

    public final List<zzfo> zzg() {
        return this.zzf;
    }

    public final boolean zzl() {
        return this.zzg != null;
    }
}
