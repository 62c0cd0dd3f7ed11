/*
 * Builder for zzakb; both constructors start from zzakb's default instance zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzajz extends zzacq implements zzaei {
    private zzajz() {
        super(zzakb.zzb);
    }

    zzajz(zzain ignored) {
        super(zzakb.zzb);
    }
}
