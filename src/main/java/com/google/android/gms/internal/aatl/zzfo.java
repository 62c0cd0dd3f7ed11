/*
 * Holds one result record: a String zzf, a boolean zzg, and a single-choice payload in zze whose
 * kind is kept in zzd (2 for a String, 3 for zzfn, 5 for zzfa, 6 for zzfg, 0 for none). The static
 * access$ setters write a payload and its kind together. Each typed getter returns zze only when
 * zzd matches and otherwise falls back to an empty String or that type's zzd() instance. zzt
 * renumbers the stored kind for callers.
 */
package com.google.android.gms.internal.aatl;

public final class zzfo extends zzacw<zzfo, zzfl> implements zzaei {
    /**
     * Shared default instance, passed to zzacw.zzM in the static block and returned for request 5
     * in zzb.
     */
    static final zzfo zzb = new zzfo();
    // Payload of the oneof; its kind is given by zzd.
    Object zze;
    boolean zzg;
    /**
     * Starts at 0, so every has-check below is false until a payload setter runs; each payload
     * setter writes both zze and zzd, which drops any earlier payload.
     */
    int zzd = 0;
    String zzf = "";

    static {
        zzacw.zzM(zzfo.class, zzb);
    }

    private zzfo() {
    }

    public static zzfl zzd() {
        return (zzfl) zzb.zzy();
    }

    static void access$4300(zzfo message, String value) {
        // A null value throws NullPointerException here before any field changes.
        value.getClass();
        message.zzf = value;
    }

    static void access$4400(zzfo message, String value) {
        value.getClass();
        message.zzd = 2;
        message.zze = value;
    }

    static void access$4600(zzfo message, zzfn value) {
        value.getClass();
        message.zze = value;
        message.zzd = 3;
    }

    static void access$4800(zzfo message, zzfa value) {
        value.getClass();
        message.zze = value;
        message.zzd = 5;
    }

    static void access$4900(zzfo message, zzfg value) {
        value.getClass();
        message.zze = value;
        message.zzd = 6;
    }

    @Override
    protected final Object zzb(int methodToInvoke, Object arg0, Object arg1) {
        byte i = 1;
        // Dispatches on methodToInvoke minus one: 0 returns 1, 2 builds field info from zzb and
        // the object list, 3 and 4 create a fresh message and builder, 5 returns zzb, and every
        // other value, including 1, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return i;
            case 2:
                Object[] objects = new Object[7];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = zzfn.class;
                objects[4] = "";
                objects[5] = zzfa.class;
                objects[6] = zzfg.class;
                return zzJ(zzb, "", objects);
            case 3:
                return new zzfo();
            case 4:
                return new zzfl(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final zzfa zza() {
        if (this.zzd == 5) {
            return (zzfa) this.zze;
        }
        return zzfa.zzd();
    }

    public final zzfg zzc() {
        if (this.zzd == 6) {
            return (zzfg) this.zze;
        }
        return zzfg.zzd();
    }

    public final zzfn zze() {
        if (this.zzd == 3) {
            return (zzfn) this.zze;
        }
        return zzfn.zzd();
    }

    public final String zzg() {
        if (this.zzd == 2) {
            return (String) this.zze;
        }
        return "";
    }

    public final String zzh() {
        return this.zzf;
    }

    public final boolean zzo() {
        return this.zzg;
    }

    public final boolean zzp() {
        return this.zzd == 5;
    }

    public final boolean zzq() {
        return this.zzd == 6;
    }

    public final boolean zzr() {
        return this.zzd == 2;
    }

    public final boolean zzs() {
        return this.zzd == 3;
    }

    // Maps the stored oneof field number to its case value.
    public final int zzt() {
        // For example, zzd 5 (a zzfa payload) returns 6, while any value not listed, such as 4,
        // returns 0.
        switch (this.zzd) {
            case 0:
                return 1;
            case 2:
                return 3;
            case 3:
                return 4;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }
}
