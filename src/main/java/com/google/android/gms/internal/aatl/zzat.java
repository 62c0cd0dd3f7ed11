/*
 * Builder for zzau with no setters; both constructors start from the shared default zzau.zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzat extends zzacq implements zzaei {
    private zzat() {
        super(zzau.zzb);
    }

    zzat(zzap marker) {
        super(zzau.zzb);
    }
}
