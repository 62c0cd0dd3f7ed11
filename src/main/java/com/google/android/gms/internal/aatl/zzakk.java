/*
 * Builder for zzakp; both constructors start from zzakp's default instance zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzakk extends zzacq implements zzaei {
    private zzakk() {
        super(zzakp.zzb);
    }

    zzakk(zzain ignored) {
        super(zzakp.zzb);
    }
}
