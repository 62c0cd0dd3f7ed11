/*
 * Message of three strings, zze, zzf and zzg, whose presence is marked by bits 1, 2 and 4 of zzd.
 * The bits are set through the builder zzajb.
 */
package com.google.android.gms.internal.aatl;

public final class zzajc extends zzacw<zzajc, zzajb> implements zzaei {
    static final zzajc zzb = new zzajc();
    int zzd;
    String zze = "";
    String zzf = "";
    String zzg = "";

    static {
        zzacw.zzM(zzajc.class, zzb);
    }

    private zzajc() {
    }

    /**
     * Starts a new builder from the shared default through zzy, whereas zzd() returns that default
     * itself.
     */
    public static zzajb zza() {
        return (zzajb) zzb.zzy();
    }

    public static zzajc zzd() {
        return zzb;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new zzajc();
            case 4:
                return new zzajb(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
