/*
 * Builds zzfo messages: each setter calls zzr() before writing through a zzfo access method, then
 * returns this. zze and zzf both use access$4600: zze passes the result of builder.zzo() from a
 * zzfm, and zzf passes a zzfn. zzg writes zzfo.zzg directly.
 */
package com.google.android.gms.internal.aatl;

public final class zzfl extends zzacq<zzfo, zzfl> implements zzaei
{
    private zzfl()
    {
        super(zzfo.zzb);
    }

    public final zzfl zza(zzfa value)
    {
        this.zzr();
        zzfo.access$4800((zzfo) zza, value);
        return this;
    }

    public final zzfl zzb(zzfg value)
    {
        this.zzr();
        zzfo.access$4900((zzfo) zza, value);
        return this;
    }

    public final zzfl zzc(String value)
    {
        this.zzr();
        zzfo.access$4400((zzfo) zza, value);
        return this;
    }

    public final zzfl zzd(String value)
    {
        this.zzr();
        zzfo.access$4300((zzfo) zza, value);
        return this;
    }

    public final zzfl zze(zzfm builder)
    {
        this.zzr();
        // zzo() is called on the given zzfm here, and its result goes to the same access method
        // that zzf uses for a zzfn.
        zzfo.access$4600((zzfo) zza, builder.zzo());
        return this;
    }

    public final zzfl zzf(zzfn value)
    {
        this.zzr();
        zzfo.access$4600((zzfo) zza, value);
        return this;
    }

    public final zzfl zzg(boolean b)
    {
        // There is no access method for this flag, so after zzr() the field is set on the cast zza
        // directly.
        this.zzr();
        ((zzfo) zza).zzg = b;
        return this;
    }

    zzfl(zzfk ignored)
    {
        super(zzfo.zzb);
    }
}
