/*
 * Builder for zzakf; both constructors start from zzakf's default instance zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzake extends zzacq implements zzaei {
    private zzake() {
        super(zzakf.zzb);
    }

    zzake(zzain ignored) {
        super(zzakf.zzb);
    }
}
