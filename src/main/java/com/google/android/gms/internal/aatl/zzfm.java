/*
 * Builds zzfn messages: zza sets zzfn.zze and zzb sets zzfn.zzd, each after zzr(), and both return
 * this; zzfl.zze accepts a zzfm and calls its zzo().
 */
package com.google.android.gms.internal.aatl;

public final class zzfm extends zzacq<zzfn, zzfm> implements zzaei
{
    private zzfm()
    {
        super(zzfn.zzb);
    }

    public final zzfm zza(String value)
    {
        this.zzr();
        zzfn.access$4400((zzfn) zza, value);
        return this;
    }

    public final zzfm zzb(String value)
    {
        this.zzr();
        zzfn.access$4300((zzfn) zza, value);
        return this;
    }

    zzfm(zzfk ignored)
    {
        super(zzfn.zzb);
    }
}
