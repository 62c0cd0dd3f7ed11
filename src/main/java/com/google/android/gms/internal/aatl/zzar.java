/*
 * Builder for zzas with no setters; both constructors start from the shared default zzas.zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzar extends zzacq implements zzaei {
    private zzar() {
        super(zzas.zzb);
    }

    zzar(zzap marker) {
        super(zzas.zzb);
    }
}
