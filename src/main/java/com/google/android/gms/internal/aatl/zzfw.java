/*
 * Builder seeded with zzfx's default instance; zzfx creates it with a null marker.
 */
package com.google.android.gms.internal.aatl;

public final class zzfw extends zzacq implements zzaei {
    private zzfw() {
        super(zzfx.zzb);
    }

    zzfw(zzfp marker) {
        super(zzfx.zzb);
    }
}
