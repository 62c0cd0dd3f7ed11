/*
 * Holds a list of zzajq entries and two strings, zze and zzf, each string with a presence bit in
 * zzd. Static access$ helpers change a given instance. zzb answers runtime operation requests with
 * the schema, a new instance, a zzakq builder or the shared default zzb. The readers return stored
 * fields directly, so zzh hands back the list object itself and not a copy.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzakr extends zzacw<zzakr, zzakq> implements zzaei {
    /**
     * Shared default instance, registered with zzacw below and used as the starting point for
     * zzd() builders.
     */
    static final zzakr zzb = new zzakr();
    zzadd zzg = zzacw.zzE();
    String zzf = "";
    String zze = "";
    /**
     * Presence bits: 1 marks zze as set and 2 marks zzf as set, so after both setters run zzd is
     * 3.
     */
    int zzd;

    static {
        zzacw.zzM(zzakr.class, zzb);
    }

    private zzakr() {
    }

    /**
     * value.getClass() throws NullPointerException on null before anything is written, so a failed
     * call leaves zzd and zze unchanged.
     */
    static void access$4300(zzakr message, String value) {
        value.getClass();
        message.zzd |= 1;
        message.zze = value;
    }

    /**
     * zzn runs before add so that a list which cannot be written is swapped for a writable copy; a
     * null entry throws before that copy is made.
     */
    static void access$4400(zzakr message, zzajq entry) {
        entry.getClass();
        message.zzn();
        message.zzg.add(entry);
    }

    /**
     * Bulk append: the list is made writable first, then the iterable and the list are passed to
     * zzaar.zzw.
     */
    static void access$4600(zzakr message, Iterable values) {
        message.zzn();
        zzaar.zzw(values, message.zzg);
    }

    /**
     * Sets bit 2, which zzm reads back.
     */
    static void access$4900(zzakr message, String value) {
        message.zzd |= 2;
        message.zzf = value;
    }

    /**
     * Tests the bit and not the string, so it is true after access$4900 even if the stored value
     * is empty.
     */
    public final boolean zzm() {
        return (this.zzd & 2) != 0;
    }

    // Operation codes: 0 initialization state, 2 message schema, 3 new instance, 4 new builder, 5 default instance.
    @Override
    protected final Object zzb(int method, Object arg0, Object arg1) {
        // Codes arrive one-based, and subtracting one gives the op numbers checked below; for
        // example, method 1 becomes op 0.
        int op = method - 1;
        if (op == 0) {
            // Returns a fixed 1, since this class keeps no cached initialization byte, unlike
            // zzao.
            return (byte) 1;
        }
        if (op == 2) {
            Object[] fields = {"", "", "", "", zzajq.class};
            return zzJ(zzb, "", fields);
        } else if (op == 3) {
            return new zzakr();
        } else {
            if (op != 4) {
                if (op != 5) {
                    // Op 1, and any op above 5, returns null with no side effect.
                    return null;
                }
                return zzb;
            }
            return new zzakq(null);
        }
    }

    // Copies the list before writing if it is immutable.
    final void zzn() {
        zzadd list = this.zzg;
        if (!list.zzc()) {
            this.zzg = zzacw.zzF(list);
        }
    }

    public static zzakq zzd() {
        // New builders are created from the shared default through zzy.
        return (zzakq) zzb.zzy();
    }

    public final List<zzajq> zzh() {
        return this.zzg;
    }

    public final int zza() {
        return this.zzg.size();
    }

    public final zzajq zzc(int i) {
        return (zzajq) this.zzg.get(i);
    }

    public final String zzf() {
        return this.zze;
    }

    public final String zzg() {
        return this.zzf;
    }
}
