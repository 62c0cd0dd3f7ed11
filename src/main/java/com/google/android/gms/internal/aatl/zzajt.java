/*
 * Builder for zzaju; both constructors start from zzaju's shared default instance zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzajt extends zzacq implements zzaei {
    private zzajt() {
        super(zzaju.zzb);
    }

    zzajt(zzain ignored) {
        super(zzaju.zzb);
    }
}
