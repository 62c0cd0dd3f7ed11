/*
 * A response message holding a String zzd, a list of zzgc pages in zze, a list of zzfo results in
 * zzg, an optional zzgg summary in zzf, a zzfy field zzh, and a cached initialization byte. The
 * access$ helpers and zzga write these fields. Before any add, zze goes through zzp and zzg goes
 * through zzr, each of which swaps in a mutable copy when needed. zze() falls back to zzgg.zze()
 * when no summary is set, and zzo tells the two cases apart.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzgd extends zzacw<zzgd, zzga> implements zzaei {
    static final zzgd zzb = new zzgd();
    // Memoized initialization state: 2 unknown, 1 initialized, 0 not.
    private byte zzi = (byte) 2;
    String zzd = "";
    /**
     * Pages; zzp swaps this for a mutable copy before the first write when zzc() reports false.
     */
    zzadd zze = zzE();
    /**
     * Results; zzr guards this the same way that zzp guards zze.
     */
    zzadd zzg = zzE();
    private zzfy zzh;
    zzgg zzf;

    static {
        zzacw.zzM(zzgd.class, zzb);
    }

    private zzgd() {
    }

    public static zzga zza() {
        return (zzga) zzb.zzy();
    }

    static void access$4300(zzgd message, String value) {
        // A null value throws NullPointerException before the field changes.
        value.getClass();
        message.zzd = value;
    }

    static void access$4400(zzgd message, zzgc page) {
        page.getClass();
        message.zzp();
        message.zze.add(page);
    }

    static void access$4600(zzgd message, Iterable iterable) {
        message.zzp();
        zzaar.zzw(iterable, message.zze);
    }

    static void access$4800(zzgd message, zzgg summary) {
        summary.getClass();
        // Replaces any earlier summary outright; the old and new values are not merged.
        message.zzf = summary;
    }

    static void access$4900(zzgd message, zzfo item) {
        item.getClass();
        message.zzr();
        message.zzg.add(item);
    }

    static void access$5100(zzgd message, Iterable iterable) {
        message.zzr();
        zzaar.zzw(iterable, message.zzg);
    }

    // Replaces the list with a mutable copy if it is immutable.
    final void zzp() {
        if (!this.zze.zzc()) {
            this.zze = zzacw.zzF(this.zze);
        }
    }

    // Replaces the list with a mutable copy if it is immutable.
    final void zzr() {
        if (!this.zzg.zzc()) {
            this.zzg = zzacw.zzF(this.zzg);
        }
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        byte b = (byte) 1;
        // Request 0 returns zzi; any request not listed stores 1 in zzi when arg0 is non-null and
        // 0 when it is null, so the next request 0 reports the new state.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.zzi);
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", zzgc.class, "", "", zzfo.class, ""});
            case 3:
                return new zzgd();
            case 4:
                return new zzga(null);
            case 5:
                return zzb;
            default:
                if (arg0 == null) {
                    b = (byte) 0;
                }
                this.zzi = b;
                return null;
        }
    }

    public final zzgg zze() {
        // For an unset zzf, returns the shared zzgg.zze() instance instead of null.
        return this.zzf == null ? zzgg.zze() : this.zzf;
    }

    public static zzgd zzd() {
        return zzb;
    }

    public final String zzf() {
        return this.zzd;
    }

    public final List<zzgc> zzg() {
        return this.zze;
    }

    public final List<zzfo> zzh() {
        return this.zzg;
    }

    public final boolean zzo() {
        return this.zzf != null;
    }
}
