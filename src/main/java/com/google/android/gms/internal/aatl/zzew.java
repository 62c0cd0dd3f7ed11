/*
 * Wraps a list of zzev messages in zzd, started from zzE() in the constructor, with zzb as the
 * registered default and zza() handing out a zzen from it. Both static access methods, one for a
 * single element and one for an Iterable, call zzh() first. zzh() swaps the list for
 * zzacw.zzF(zzd) whenever zzc() reports false, so every write lands on the list zzh() leaves in
 * place. zze() returns that list object itself.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

public final class zzew extends zzacw<zzew, zzen> implements zzaei
{
    static final zzew zzb;
    zzadd zzd;

    static
    {
        zzew.zzM(zzew.class, zzb = new zzew());
    }

    private zzew()
    {
        zzd = zzE();
    }

    public static zzen zza()
    {
        return (zzen) zzb.zzy();
    }

    static void access$4300(zzew message, zzev value)
    {
        // The null check comes before zzh(), so a rejected add neither swaps the list nor changes
        // it.
        value.getClass();
        message.zzh();
        message.zzd.add(value);
    }

    static void access$4400(zzew message, Iterable iterable)
    {
        message.zzh();
        // zzw is handed message.zzd only after zzh() has run, so it works on the replacement list
        // whenever a swap happened.
        zzaar.zzw(iterable, message.zzd);
    }

    final void zzh()
    {
        // The list is replaced only when zzc() is false; when it is true the current list is kept
        // and written in place.
        if (!zzd.zzc())
        {
            zzd = zzacw.zzF(zzd);
        }
    }

    // Answers the message runtime's requests by method index.
    @Override
    protected final Object zzb(final int n, final Object o, final Object o2)
    {
        final int n2 = n - 1;
        if (n2 != 0)
        {
            if (n2 != 2)
            {
                if (n2 != 3)
                {
                    if (n2 != 4)
                    {
                        if (n2 != 5)
                        {
                            return null;
                        }
                        return zzew.zzb;
                    }
                    return new zzen(null);
                }
                else
                {
                    return new zzew();
                }
            }
            else
            {
                // The array names zzev.class, the same element type that access$4300 appends to
                // zzd.
                final Object[] array = { "", zzev.class };
                return zzJ(zzew.zzb, "", array);
            }
        }
        else
        {
            return (byte)1;
        }
    }

    public static zzew zzd()
    {
        return zzb;
    }

    public final List<zzev> zze()
    {
        return zzd;
    }
}
