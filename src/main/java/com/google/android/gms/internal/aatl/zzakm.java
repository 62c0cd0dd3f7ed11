/*
 * Builder for zzakn; both constructors start from zzakn's default instance zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzakm extends zzacq implements zzaei {
    private zzakm() {
        super(zzakn.zzb);
    }

    zzakm(zzain ignored) {
        super(zzakn.zzb);
    }
}
