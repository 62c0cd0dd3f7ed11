/*
 * Builder for zzako; both constructors start from zzako's default instance zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzakl extends zzacq implements zzaei {
    private zzakl() {
        super(zzako.zzb);
    }

    zzakl(zzain ignored) {
        super(zzako.zzb);
    }
}
