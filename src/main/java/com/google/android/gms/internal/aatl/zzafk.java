/*
 * Holds a map from names to zzagf values, built through zzafi. The frozen default zzb is also the
 * empty structure that zzd returns and that zzae.zzd and zzagf.zzd fall back to.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.Map;

/** A structured value: a map from field names to values. */
public final class zzafk extends zzacw<zzafk, zzafi> implements zzaei {
    static final zzafk zzb = new zzafk();
    /**
     * Starts as the shared frozen empty map, which zzafi replaces with a copy before its first
     * put.
     */
    zzaeb<String, zzagf> zzd = zzaeb.zza();

    static {
        zzacw.zzM(zzafk.class, zzb);
    }

    private zzafk() {
    }

    public static zzafi zza() {
        return (zzafi) zzb.zzy();
    }

    public static zzafk zzd() {
        return zzb;
    }

    public final Map<String, zzagf> zzg() {
        // A read-only view of the live map: callers cannot change it, but puts made later on a
        // still-mutable message show through.
        return Collections.unmodifiableMap(this.zzd);
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 3:
                return new zzafk();
            case 4:
                return new zzafi();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
