/*
 * Builder for zzakj; both constructors start from zzakj's default instance zzb.
 */
package com.google.android.gms.internal.aatl;

public final class zzaki extends zzacq implements zzaei {
    private zzaki() {
        super(zzakj.zzb);
    }

    zzaki(zzain ignored) {
        super(zzakj.zzb);
    }
}
