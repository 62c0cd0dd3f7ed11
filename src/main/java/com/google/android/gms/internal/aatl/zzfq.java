/*
 * Builder seeded with zzfy's default instance; zzfy creates it with a null marker.
 */
package com.google.android.gms.internal.aatl;

public final class zzfq extends zzacq implements zzaei {
    private zzfq() {
        super(zzfy.zzb);
    }

    zzfq(zzfp marker) {
        super(zzfy.zzb);
    }
}
