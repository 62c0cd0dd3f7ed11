/*
 * Builds zzfg messages: each setter calls zzr() first, then changes the message held in zza and
 * returns this for chaining. zza passes an Iterable to access$4400 for the string list. zzb, zzc
 * and zzd set zzfg.zzd, zze and zzg in that order. zze(boolean) writes zzfg.zzf directly.
 */
package com.google.android.gms.internal.aatl;

public final class zzff extends zzacq<zzfg, zzff> implements zzaei
{
    private zzff()
    {
        super(zzfg.zzb);
    }

    public final zzff zza(Iterable iterable)
    {
        this.zzr();
        zzfg.access$4400((zzfg) zza, iterable);
        return this;
    }

    public final zzff zzb(String value)
    {
        this.zzr();
        zzfg.access$4300((zzfg) zza, value);
        return this;
    }

    public final zzff zzc(String value)
    {
        this.zzr();
        zzfg.access$4600((zzfg) zza, value);
        return this;
    }

    public final zzff zzd(String value)
    {
        this.zzr();
        zzfg.access$4800((zzfg) zza, value);
        return this;
    }

    public final zzff zze(boolean b)
    {
        // The flag has no access method, so after zzr() the field is set on the cast zza directly.
        this.zzr();
        ((zzfg) zza).zzf = b;
        return this;
    }

    zzff(zzfe ignored)
    {
        super(zzfg.zzb);
    }
}
