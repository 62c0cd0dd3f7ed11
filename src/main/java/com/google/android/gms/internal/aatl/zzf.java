/*
 * Extends zzacq starting from zzg.zzb, with two constructors and no setters.
 */
package com.google.android.gms.internal.aatl;

public final class zzf extends zzacq implements zzaei
{
    private zzf()
    {
        super(zzg.zzb);
    }

    zzf(zza ignored)
    {
        super(zzg.zzb);
    }
}
