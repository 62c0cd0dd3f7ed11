/*
 * Holds two strings that have no presence bits and a list of zzaj items. Static access$ helpers
 * and the zzam builder write into it, copying the list before the first append when needed. zzb
 * answers runtime operation requests, and zzc() starts a builder from the shared default.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzan extends zzacw<zzan, zzam> implements zzaei {
    static final zzan zzb = new zzan();
    private zzadd zzg = zzacw.zzE();
    zzadd zzf = zzacw.zzE();
    String zzd = "";
    String zze = "";

    static {
        zzacw.zzM(zzan.class, zzb);
    }

    private zzan() {
    }

    /**
     * Throws NullPointerException on null before the assignment, so the old value stays in place.
     */
    static void access$4300(zzan message, String value) {
        value.getClass();
        message.zzd = value;
    }

    static void access$4400(zzan message, String value) {
        value.getClass();
        message.zze = value;
    }

    /**
     * The null check runs before the copy, so a failed call leaves the list as it was.
     */
    static void access$4600(zzan message, zzaj item) {
        item.getClass();
        zzadd list = message.zzf;
        if (!list.zzc()) {
            message.zzf = zzacw.zzF(list);
        }
        message.zzf.add(item);
    }

    // Operation codes: 0 initialization state, 2 message schema, 3 new instance, 4 new builder, 5 default instance.
    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        int op = method - 1;
        if (op == 0) {
            // Returns a fixed 1, because no cached initialization byte is kept.
            return (byte) 1;
        }
        if (op == 2) {
            Object[] fields = {"", "", "", zzaj.class, ""};
            return zzJ(zzb, "", fields);
        } else if (op == 3) {
            return new zzan();
        } else {
            if (op != 4) {
                if (op != 5) {
                    return null;
                }
                return zzb;
            }
            return new zzam(null);
        }
    }

    /**
     * Counts the items in zzf.
     */
    public final int zza() {
        return this.zzf.size();
    }

    public final String zze() {
        return this.zzd;
    }

    public final String zzf() {
        return this.zze;
    }

    /**
     * Returns the stored list itself, so its size matches zza().
     */
    public final List<zzaj> zzg() {
        return this.zzf;
    }

    /**
     * The builder starts from the shared default zzb.
     */
    public static zzam zzc() {
        return (zzam) zzb.zzy();
    }
}
