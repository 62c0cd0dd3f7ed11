/*
 * Holds a message with an optional zzafk, a private list started from zzE() and a private string,
 * registered as default zzb and built through zzfi. access$4300 rejects a null zzafk and stores
 * it. zzd() returns zzafk.zzd() while it is unset, and zzf() reports whether a value was set.
 * zzb(int, ...) follows the same index scheme as the sibling messages, with zzfd.class named in
 * the zzJ array.
 */
package com.google.android.gms.internal.aatl;

public final class zzfj extends zzacw<zzfj, zzfi> implements zzaei
{
    zzafk zzd;
    private zzadd zze;
    static final zzfj zzb;
    private String zzf;

    static
    {
        zzfj.zzM(zzfj.class, zzb = new zzfj());
    }

    private zzfj()
    {
        zze = zzE();
        zzf = "";
    }

    public static zzfi zza()
    {
        return (zzfi) zzb.zzy();
    }

    static void access$4300(zzfj message, zzafk value)
    {
        // getClass() throws on null, so zzd stays unset rather than being set to null.
        value.getClass();
        message.zzd = value;
    }

    // Answers the message runtime's requests by method index.
    @Override
    protected final Object zzb(final int n, final Object o, final Object o2)
    {
        // After the shift, index 1 gives the byte 1, 3 the zzJ result, 4 a new zzfj, 5 a new zzfi,
        // 6 the default, and any other index null.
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
                        return zzfj.zzb;
                    }
                    return new zzfi(null);
                }
                else
                {
                    return new zzfj();
                }
            }
            else
            {
                final Object[] array = {"", "", zzfd.class, ""};
                return zzJ(zzfj.zzb, "", array);
            }
        }
        else
        {
            return (byte)1;
        }
    }

    public final zzafk zzd()
    {
        final zzafk action = this.zzd;
        zzafk defaultInstance;
        if (action == null)
        {
            // Never returns null: an unset zzd yields zzafk.zzd(), so use zzf() to know whether a
            // value was really stored.
            defaultInstance = zzafk.zzd();
        }
        else
        {
            defaultInstance = action;
        }
        return defaultInstance;
    }

    public final boolean zzf()
    {
        return zzd != null;
    }
}
