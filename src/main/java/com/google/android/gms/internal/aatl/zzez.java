/*
 * Builds zzfa messages: each setter calls zzr() first, then writes one string through a zzfa
 * access method and returns this so calls can chain.
 */
package com.google.android.gms.internal.aatl;

public final class zzez extends zzacq<zzfa, zzez> implements zzaei
{
    private zzez()
    {
        super(zzfa.zzb);
    }

    public final zzez zza(final String value)
    {
        zzr();
        // Note the pairing: zza writes zzfa.zzf, zzb writes zze and zzc writes zzd.
        zzfa.access$4600((zzfa) zza, value);
        return this;
    }

    public final zzez zzb(final String value)
    {
        zzr();
        zzfa.access$4400((zzfa) zza, value);
        return this;
    }

    public final zzez zzc(final String value)
    {
        zzr();
        zzfa.access$4300((zzfa) zza, value);
        return this;
    }

    zzez(zzey ignored)
    {
        super(zzfa.zzb);
    }
}
