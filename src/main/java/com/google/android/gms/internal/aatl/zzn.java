/*
 * Holds one list of zzm options, built through zzc and read by zze(), which returns the stored
 * list itself. zzb gives a new message for 4, a new zzc builder for 5, the shared default for 6
 * and null for anything else.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/** A v1 action fulfillment: its options. */
public final class zzn extends zzacw<zzn, zzc> implements zzaei {
    static final zzn zzb = new zzn();
    zzadd<zzm> zzd = zzacw.zzE();

    static {
        zzacw.zzM(zzn.class, zzb);
    }

    private zzn() {
    }

    public static zzc zza() {
        return (zzc) zzb.zzy();
    }

    public final List<zzm> zze() {
        return this.zzd;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 3:
                return new zzn();
            case 4:
                return new zzc();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
