/*
 * Holds a template string, two string lists and a string-to-string map, all filled through zzhv.
 * zzd() returns the shared default instance, and the list getters return the stored lists
 * directly. zzi() wraps the map in Collections.unmodifiableMap, so callers can read it, but any
 * put through that view throws UnsupportedOperationException.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A v2 URL template. */
public final class zzhx extends zzacw<zzhx, zzhv> implements zzaei {
    static final zzhx zzb = new zzhx();
    String zzd = "";
    zzadd<String> zze = zzacw.zzE();
    zzadd<String> zzf = zzacw.zzE();
    zzaeb<String, String> zzg = zzaeb.zza();

    static {
        zzacw.zzM(zzhx.class, zzb);
    }

    private zzhx() {
    }

    public static zzhv zza() {
        return (zzhv) zzb.zzy();
    }

    public static zzhx zzd() {
        return zzb;
    }

    public final String zze() {
        return this.zzd;
    }

    public final List<String> zzf() {
        return this.zze;
    }

    public final List<String> zzg() {
        return this.zzf;
    }

    public final Map<String, String> zzi() {
        return Collections.unmodifiableMap(this.zzg);
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // 4 gives a new message, 5 a new builder, 6 the shared default and anything else null.
        switch (i - 1) {
            case 3:
                return new zzhx();
            case 4:
                return new zzhv();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
