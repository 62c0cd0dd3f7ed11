/*
 * Builder for zzav with no setters; both constructors start from the shared default zzav.zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzaq extends zzacq implements zzaei {
    private zzaq() {
        super(zzav.zzb);
    }

    zzaq(zzap marker) {
        super(zzav.zzb);
    }
}
