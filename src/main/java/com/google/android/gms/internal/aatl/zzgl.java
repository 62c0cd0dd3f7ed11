/*
 * Holds the ordered list of zzgk parts, built through zzgi and starting as the shared frozen empty
 * list.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/** A trigger phrase: its parts. */
public final class zzgl extends zzacw<zzgl, zzgi> implements zzaei {
    static final zzgl zzb = new zzgl();
    zzadd<zzgk> zzd = zzacw.zzE();

    static {
        zzacw.zzM(zzgl.class, zzb);
    }

    private zzgl() {
    }

    public static zzgi zza() {
        return (zzgi) zzb.zzy();
    }

    public final List<zzgk> zzd() {
        // Returns the list itself rather than a copy; once the message is frozen, any add, set or
        // remove throws UnsupportedOperationException.
        return this.zzd;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 3:
                return new zzgl();
            case 4:
                return new zzgi();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
