/*
 * Holds a string zzd, a list of zzan entries, a list of zzaj items and an optional zzbh value in
 * zzf, which counts as present when it is non-null. Static access$ helpers and the zzal builder
 * write into it, and zze() substitutes zzbh.zzd() when zzf is null. zzb answers runtime operation
 * requests. It also keeps a cached initialization byte zzj, which op 0 returns and which unmatched
 * ops overwrite.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzao extends zzacw<zzao, zzal> implements zzaei {
    static final zzao zzb = new zzao();
    zzadd zze = zzacw.zzE();
    private zzadd zzg = zzacw.zzE();
    /**
     * Cached initialization state: it is 2 until zzb's fallback branch stores 0 or 1, depending on
     * whether arg0 was null.
     */
    private byte zzj = 2;
    String zzd = "";
    zzadd zzh = zzacw.zzE();
    /**
     * Null means unset, and both zzm() and zze() rely on that.
     */
    zzbh zzf;
    private zzav zzi;

    static {
        zzacw.zzM(zzao.class, zzb);
    }

    private zzao() {
    }

    /**
     * A null value is rejected before the write.
     */
    static void access$4300(zzao message, String value) {
        value.getClass();
        message.zzd = value;
    }

    /**
     * Appends a zzan, copying zze first when zzc() reports that it cannot be written.
     */
    static void access$4400(zzao message, zzan entry) {
        entry.getClass();
        zzadd list = message.zze;
        if (!list.zzc()) {
            message.zze = zzacw.zzF(list);
        }
        message.zze.add(entry);
    }

    static void access$4600(zzao message, zzbh value) {
        value.getClass();
        message.zzf = value;
    }

    /**
     * Same copy-before-write step as above, here applied to the zzh list of zzaj items.
     */
    static void access$4800(zzao message, zzaj item) {
        item.getClass();
        zzadd list = message.zzh;
        if (!list.zzc()) {
            message.zzh = zzacw.zzF(list);
        }
        message.zzh.add(item);
    }

    public final boolean zzm() {
        return this.zzf != null;
    }

    // Operation codes: 0 initialization state, 2 message schema, 3 new instance, 4 new builder, 5 default instance.
    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        int op = method - 1;
        if (op == 0) {
            // Returns the cached byte rather than a constant; its starting value is 2.
            return this.zzj;
        }
        if (op == 2) {
            Object[] fields = {"", "", zzan.class, "", "", zzbe.class, "", zzaj.class, ""};
            return zzJ(zzb, "", fields);
        } else if (op == 3) {
            return new zzao();
        } else {
            if (op != 4) {
                if (op != 5) {
                    // Op 1, and any op above 5, ends up here. For example, method 2 with a
                    // non-null arg0 sets zzj to 1 and returns null.
                    this.zzj = arg0 == null ? (byte) 0 : 1;
                    return null;
                }
                return zzb;
            }
            return new zzal(null);
        }
    }

    public final zzbh zze() {
        zzbh timestamp = this.zzf;
        // Falls back to zzbh.zzd() when the field is unset; use zzm() to tell a stored value from
        // the fallback.
        return timestamp == null ? zzbh.zzd() : timestamp;
    }

    /**
     * Returns the shared default itself, not a copy.
     */
    public static zzao zzd() {
        return zzb;
    }

    public final String zzf() {
        return this.zzd;
    }

    public final List<zzan> zzg() {
        return this.zze;
    }

    public final List<zzaj> zzh() {
        return this.zzh;
    }

    public static zzal zza() {
        return (zzal) zzb.zzy();
    }
}
