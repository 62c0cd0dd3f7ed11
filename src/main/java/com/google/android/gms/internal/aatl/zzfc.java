/*
 * Extends zzacq from zzfd.zzb with no setters; zzfd creates it through the zzfb constructor,
 * passing null.
 */
package com.google.android.gms.internal.aatl;

public final class zzfc extends zzacq implements zzaei
{
    private zzfc()
    {
        super(zzfd.zzb);
    }

    zzfc(zzfb ignored)
    {
        super(zzfd.zzb);
    }
}
