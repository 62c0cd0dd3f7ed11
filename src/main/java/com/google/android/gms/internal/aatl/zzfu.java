/*
 * Builder seeded with zzfv's default instance; zzfv creates it with a null marker.
 */
package com.google.android.gms.internal.aatl;

public final class zzfu extends zzacq implements zzaei {
    private zzfu() {
        super(zzfv.zzb);
    }

    zzfu(zzfp marker) {
        super(zzfv.zzb);
    }
}
