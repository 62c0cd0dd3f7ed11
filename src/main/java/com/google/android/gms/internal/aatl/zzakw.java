/*
 * Holds a string zze with presence bit 1, two string lists zzg and zzh, and a string-to-string map
 * zzf whose entry type comes from zzakv. Static access$ helpers and the zzaku builder write into
 * it. Before the first change they replace any list or map that cannot be written with a copy. The
 * readers return the stored lists directly and the map as an unmodifiable view, and zzb answers
 * runtime operation requests.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class zzakw extends zzacw implements zzaei {
    zzadd zzh = zzacw.zzE();
    /**
     * Replaced through zzb() when zze() reports that it cannot be written, as access$4300 and
     * zzaku.zzc do.
     */
    zzaeb zzf = zzaeb.zza();
    static final zzakw zzb = new zzakw();
    String zze = "";
    /**
     * Only bit 1 is used, for zze; the lists and the map have no presence bits.
     */
    int zzd;
    zzadd zzg = zzacw.zzE();

    static {
        zzacw.zzM(zzakw.class, zzb);
    }

    private zzakw() {
    }

    // Returns the map, copying it first if it is immutable.
    static Map access$4300(zzakw message) {
        if (!message.zzf.zze()) {
            message.zzf = message.zzf.zzb();
        }
        return message.zzf;
    }

    /**
     * A null value throws before the bit is set.
     */
    static void access$4400(zzakw message, String value) {
        value.getClass();
        message.zzd |= 1;
        message.zze = value;
    }

    /**
     * Appends to zzg; access$4800 does the same for zzh.
     */
    static void access$4600(zzakw message, String value) {
        value.getClass();
        zzadd list = message.zzg;
        if (!list.zzc()) {
            message.zzg = zzacw.zzF(list);
        }
        message.zzg.add(value);
    }

    static void access$4800(zzakw message, String value) {
        value.getClass();
        zzadd list = message.zzh;
        if (!list.zzc()) {
            message.zzh = zzacw.zzF(list);
        }
        message.zzh.add(value);
    }

    /**
     * The view is over the live map, so entries added later through access$4300 show up for anyone
     * holding it.
     */
    public final Map zzi() {
        return Collections.unmodifiableMap(this.zzf);
    }

    /**
     * Returns the shared default instance itself, not a copy.
     */
    public static zzakw zzd() {
        return zzb;
    }

    // Operation codes: 0 initialization state, 2 message schema, 3 new instance, 4 new builder, 5 default instance.
    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        int op = method - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            // The map entry descriptor from zzakv is placed among the schema objects.
            Object[] fields = {"", "", "", zzakv.zza, "", ""};
            return zzJ(zzb, "", fields);
        } else if (op == 3) {
            return new zzakw();
        } else {
            if (op != 4) {
                if (op != 5) {
                    return null;
                }
                return zzb;
            }
            return new zzaku(null);
        }
    }

    public final String zze() {
        return this.zze;
    }

    /**
     * zzf returns the zzh list and zzg returns the zzg list; both are the stored lists, not
     * copies.
     */
    public final List<String> zzf() {
        return this.zzh;
    }

    public final List<String> zzg() {
        return this.zzg;
    }

    public static zzaku zza() {
        return (zzaku) zzb.zzy();
    }
}
