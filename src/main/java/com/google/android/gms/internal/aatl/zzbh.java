/*
 * Holds one repeated string field, built through zzbg; zzd() returns the shared frozen default.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/** A v1 trigger: its query patterns. */
public final class zzbh extends zzacw<zzbh, zzbg> implements zzaei {
    static final zzbh zzb = new zzbh();
    zzadd<String> zzd = zzacw.zzE();

    static {
        zzacw.zzM(zzbh.class, zzb);
    }

    private zzbh() {
    }

    public static zzbg zza() {
        return (zzbg) zzb.zzy();
    }

    public static zzbh zzd() {
        return zzb;
    }

    public final List<String> zze() {
        // Returns the list itself, not a read-only view. Once the message is frozen, the list's
        // add, set and remove throw UnsupportedOperationException.
        return this.zzd;
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            // Request 4 gives a new zzbh, 5 a zzbg builder and 6 the default.
            case 3:
                return new zzbh();
            case 4:
                return new zzbg();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
