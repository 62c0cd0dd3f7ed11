/*
 * Message with two strings: zze, marked by bit 1 and set through zzajo, and the private zzf. zza
 * starts a builder and zzd returns the shared default.
 */
package com.google.android.gms.internal.aatl;

public final class zzajp extends zzacw<zzajp, zzajo> implements zzaei {
    static final zzajp zzb = new zzajp();
    int zzd;
    String zze = "";
    private String zzf = "";

    static {
        zzacw.zzM(zzajp.class, zzb);
    }

    private zzajp() {
    }

    public static zzajo zza() {
        return (zzajo) zzb.zzy();
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return zzJ(zzb, "", new Object[]{"", "", ""});
            case 3:
                return new zzajp();
            case 4:
                return new zzajo(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static zzajp zzd() {
        return zzb;
    }

    /**
     * The names are crossed: zze() returns the field zzf, and zzf() returns the field zze.
     */
    public final String zze() {
        return this.zzf;
    }

    public final String zzf() {
        return this.zze;
    }
}
