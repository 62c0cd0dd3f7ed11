/*
 * Builds zzfj messages; its one setter calls zzr() and then stores a zzafk through
 * zzfj.access$4300, returning this.
 */
package com.google.android.gms.internal.aatl;

public final class zzfi extends zzacq<zzfj, zzfi> implements zzaei
{
    private zzfi()
    {
        super(zzfj.zzb);
    }

    public final zzfi zza(final zzafk value)
    {
        this.zzr();
        zzfj.access$4300((zzfj) this.zza, value);
        return this;
    }

    zzfi(zzfh ignored)
    {
        super(zzfj.zzb);
    }
}
