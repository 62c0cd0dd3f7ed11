/*
 * Message with three booleans and a bit field zzd, whose bits 1, 2 and 4 are tested by zzh, zzi
 * and zzg.
 */
package com.google.android.gms.internal.aatl;

public final class zzaje extends zzacw<zzaje, zzajd> implements zzaei {
    static final zzaje zzb = new zzaje();
    private int zzd;
    private boolean zze;
    private boolean zzf;
    private boolean zzg;

    static {
        zzacw.zzM(zzaje.class, zzb);
    }

    private zzaje() {
    }

    public static zzaje zzc() {
        return zzb;
    }

    /**
     * Returns the field zzg, not the bit field zzd. By contrast, zze() and zzf() read the fields
     * of their own names.
     */
    public final boolean zzd() {
        return this.zzg;
    }

    public final boolean zze() {
        return this.zze;
    }

    public final boolean zzf() {
        return this.zzf;
    }

    /**
     * Presence tests mask zzd. A value of 5 makes zzg and zzh true and zzi false.
     */
    public final boolean zzg() {
        return (this.zzd & 4) != 0;
    }

    public final boolean zzh() {
        return (this.zzd & 1) != 0;
    }

    public final boolean zzi() {
        return (this.zzd & 2) != 0;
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
                return new zzaje();
            case 4:
                return new zzajd(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
