/*
 * Holds a message of two strings set in the constructor, registered as default zzb at class load
 * and built through zzfm. access$4300 writes zzd and access$4400 writes zze, each rejecting null
 * via getClass. zze() returns zze and zzf() returns zzd. zzd() returns the shared default object.
 */
package com.google.android.gms.internal.aatl;

public final class zzfn extends zzacw<zzfn, zzfm> implements zzaei
{
    String zze;
    static final zzfn zzb;
    String zzd;

    static
    {
        zzfn.zzM(zzfn.class, zzb = new zzfn());
    }

    private zzfn()
    {
        zze = "";
        zzd = "";
    }

    public static zzfm zza()
    {
        return (zzfm) zzb.zzy();
    }

    static void access$4300(zzfn message, String value)
    {
        // NullPointerException on null, so neither access method ever sets its field to null.
        value.getClass();
        message.zzd = value;
    }

    static void access$4400(zzfn message, String value)
    {
        value.getClass();
        message.zze = value;
    }

    // Answers the message runtime's requests by method index.
    @Override
    protected final Object zzb(final int n, final Object o, final Object o2)
    {
        // After the shift, index 1 gives the byte 1, 3 the zzJ result, 4 a new zzfn, 5 a new zzfm,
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
                        return zzfn.zzb;
                    }
                    return new zzfm(null);
                }
                else
                {
                    return new zzfn();
                }
            }
            else
            {
                final Object[] array = {"", ""};
                return zzJ(zzfn.zzb, "", array);
            }
        }
        else
        {
            return (byte)1;
        }
    }

    public static zzfn zzd()
    {
        // Returns the same shared object on every call; values belong on a builder from zza().
        return zzfn.zzb;
    }

    public final String zze()
    {
        return zze;
    }

    public final String zzf()
    {
        return zzd;
    }
}
