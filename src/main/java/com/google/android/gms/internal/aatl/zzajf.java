/*
 * Builder for zzajg with no setters, started from zzajg's shared default.
 */
package com.google.android.gms.internal.aatl;

public final class zzajf extends zzacq<zzajg, zzajf> implements zzaei {
    private zzajf() {
        super(zzajg.zzb);
    }

    zzajf(zzain ignored) {
        super(zzajg.zzb);
    }
}
