/*
 * Holds a string, two repeated string lists and a string-to-string map, built through zzbl. The
 * lists and the map start as the empty frozen defaults shared with other messages, and zzbl
 * replaces them before any write.
 */
package com.google.android.gms.internal.aatl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A v1 URL template. */
public final class zzbn extends zzacw<zzbn, zzbl> implements zzaei {
    static final zzbn zzb = new zzbn();
    String zzd = "";
    zzadd<String> zze = zzacw.zzE();
    zzadd<String> zzf = zzacw.zzE();
    /**
     * Starts as the shared frozen empty map; zzi wraps it, while the two lists above are returned
     * unwrapped.
     */
    zzaeb<String, String> zzg = zzaeb.zza();

    static {
        zzacw.zzM(zzbn.class, zzb);
    }

    private zzbn() {
    }

    public static zzbl zza() {
        return (zzbl) zzb.zzy();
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
        // Callers cannot write through this view, but they do see later changes to a message that
        // is still mutable.
        return Collections.unmodifiableMap(this.zzg);
    }

    @Override
    protected final Object zzb(int i, Object obj, Object obj2) {
        // Request 4 gives a new zzbn, 5 a zzbl builder and 6 the default.
        switch (i - 1) {
            case 3:
                return new zzbn();
            case 4:
                return new zzbl();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
