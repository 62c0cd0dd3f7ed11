/*
 * Three booleans with presence bits in zzd: bit 1 for zze, bit 2 for zzf and bit 4 for zzg. zzh,
 * zzi and zzj read the values, while zzk, zzl and zzm test the bits.
 */
package com.google.android.gms.internal.aatl;

/** v2 app widgets info: has TTS, supports widgets, supports pinned widgets. */
public final class zzgw extends zzacw<zzgw, zzgv> implements zzaei {
    static final zzgw zzb = new zzgw();
    int zzd;
    boolean zze;
    boolean zzf;
    boolean zzg;

    static {
        zzacw.zzM(zzgw.class, zzb);
    }

    private zzgw() {
    }

    public static zzgv zza() {
        return (zzgv) zzb.zzy();
    }

    public final boolean zzh() {
        return this.zze;
    }

    /**
     * True once the builder's zza has run, whatever value it was given.
     */
    public final boolean zzk() {
        return (this.zzd & 1) != 0;
    }

    public final boolean zzi() {
        return this.zzf;
    }

    public final boolean zzl() {
        return (this.zzd & 2) != 0;
    }

    public final boolean zzj() {
        return this.zzg;
    }

    public final boolean zzm() {
        return (this.zzd & 4) != 0;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // Uses the same selector shift as the other messages: 4 gives a new message, 5 a new
        // builder, 6 the shared default and anything else null.
        switch (i - 1) {
            case 3:
                return new zzgw();
            case 4:
                return new zzgv();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
