/*
 * Builder for zzajk with no setters, started from zzajk's shared default.
 */
package com.google.android.gms.internal.aatl;

public final class zzajj extends zzacq<zzajk, zzajj> implements zzaei {
    private zzajj() {
        super(zzajk.zzb);
    }

    zzajj(zzain ignored) {
        super(zzajk.zzb);
    }
}
