/*
 * Holds a string zzd and two lists, zze of zzo items and zzf of zzae items, plus a cached
 * initialization byte zzg. Static access$ helpers and the zzax builder write into it, copying a
 * list before the first append when needed. The getters return the stored string and lists
 * directly, and zzb answers runtime operation requests.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzay extends zzacw<zzay, zzax> implements zzaei {
    zzadd zze = zzacw.zzE();
    static final zzay zzb = new zzay();
    /**
     * Cached initialization state: it is 2 until zzb's fallback branch stores 0 or 1.
     */
    private byte zzg = 2;
    String zzd = "";
    zzadd zzf = zzacw.zzE();

    static {
        zzacw.zzM(zzay.class, zzb);
    }

    private zzay() {
    }

    /**
     * A null value throws before the assignment.
     */
    static void access$4300(zzay message, String value) {
        value.getClass();
        message.zzd = value;
    }

    /**
     * Adds to zzf, the zzae list, while access$4600 adds to zze, the zzo list.
     */
    static void access$4400(zzay message, zzae item) {
        item.getClass();
        zzadd list = message.zzf;
        if (!list.zzc()) {
            message.zzf = zzacw.zzF(list);
        }
        message.zzf.add(item);
    }

    static void access$4600(zzay message, zzo item) {
        item.getClass();
        zzadd list = message.zze;
        if (!list.zzc()) {
            message.zze = zzacw.zzF(list);
        }
        message.zze.add(item);
    }

    // Operation codes: 0 initialization state, 2 message schema, 3 new instance, 4 new builder, 5 default instance.
    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        int op = method - 1;
        if (op == 0) {
            return this.zzg;
        }
        if (op == 2) {
            Object[] fields = {"", "", zzo.class, "", zzae.class};
            return zzJ(zzb, "", fields);
        } else if (op == 3) {
            return new zzay();
        } else {
            if (op != 4) {
                if (op != 5) {
                    // For example, method 7 becomes op 6, which matches nothing, so zzg becomes 0
                    // or 1 depending on arg0 and null is returned.
                    this.zzg = arg0 == null ? (byte) 0 : 1;
                    return null;
                }
                return zzb;
            }
            return new zzax(null);
        }
    }

    public final String zzd() {
        return this.zzd;
    }

    /**
     * Returns the stored lists, not copies.
     */
    public final List<zzo> zze() {
        return this.zze;
    }

    public final List<zzae> zzf() {
        return this.zzf;
    }

    public static zzax zza() {
        // The builder starts from the shared default zzb.
        return (zzax) zzb.zzy();
    }
}
