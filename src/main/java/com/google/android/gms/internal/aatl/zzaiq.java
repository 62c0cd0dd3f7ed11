package com.google.android.gms.internal.aatl;

/**
 * A builder of {@link zzair}s.
 */
public final class zzaiq extends zzacq implements zzaei {
    private zzaiq() {
        super(zzair.zzb);
    }

    zzaiq(zzain tag) {
        super(zzair.zzb);
    }
}
