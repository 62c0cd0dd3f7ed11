/*
 * Builder seeded with zzfs's default instance; zzfs creates it with a null marker.
 */
package com.google.android.gms.internal.aatl;

public final class zzfr extends zzacq implements zzaei {
    private zzfr() {
        super(zzfs.zzb);
    }

    zzfr(zzfp marker) {
        super(zzfs.zzb);
    }
}
