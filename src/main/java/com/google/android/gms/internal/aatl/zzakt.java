/*
 * Holds four optional strings, each with a presence bit in zzd: 1 for zze, 2 for zzf, 4 for zzg
 * and 8 for zzh. The zzn, zzl, zzo and zzm checks read those bits back. Static access$ helpers and
 * the zzaks builder write the fields and their bits. zzb answers runtime operation requests with
 * the schema, a new instance, a builder or the shared default zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzakt extends zzacw<zzakt, zzaks> implements zzaei {
    static final zzakt zzb = new zzakt();
    String zzf = "";
    String zze = "";
    /**
     * Bit field. For example, setting zze and zzh gives 1|8 = 9, so zzn and zzm are true while zzl
     * and zzo are false.
     */
    int zzd;
    String zzg = "";
    String zzh = "";

    static {
        zzacw.zzM(zzakt.class, zzb);
    }

    private zzakt() {
    }

    /**
     * The null-checked setters for bits 1 and 8 throw before writing, so on null zzd stays as it
     * was.
     */
    static void access$4300(zzakt message, String value) {
        value.getClass();
        message.zzd |= 1;
        message.zze = value;
    }

    static void access$4400(zzakt message, String value) {
        value.getClass();
        message.zzd |= 8;
        message.zzh = value;
    }

    /**
     * Bits 2 and 4 are set here without checking the value.
     */
    static void access$4800(zzakt message, String value) {
        message.zzd |= 2;
        message.zzf = value;
    }

    static void access$4900(zzakt message, String value) {
        message.zzd |= 4;
        message.zzg = value;
    }

    /**
     * Tests the bit and not the string, so an empty value that was set on purpose still counts as
     * present.
     */
    public final boolean zzl() {
        return (this.zzd & 2) != 0;
    }

    public final boolean zzm() {
        return (this.zzd & 8) != 0;
    }

    public final boolean zzn() {
        return (this.zzd & 1) != 0;
    }

    public final boolean zzo() {
        return (this.zzd & 4) != 0;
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
            Object[] fields = {"", "", "", "", ""};
            return zzJ(zzb, "", fields);
        } else if (op == 3) {
            return new zzakt();
        } else {
            if (op != 4) {
                if (op != 5) {
                    // Op 1, and any op above 5, returns null.
                    return null;
                }
                return zzb;
            }
            return new zzaks(null);
        }
    }

    public static zzaks zza() {
        // New builders copy from the shared default through zzy.
        return (zzaks) zzb.zzy();
    }

    /**
     * The getters return the stored string, which is the empty default if the field was never set.
     */
    public final String zzd() {
        return this.zzf;
    }

    public final String zze() {
        return this.zzh;
    }

    public final String zzf() {
        return this.zze;
    }

    public final String zzg() {
        return this.zzg;
    }
}
