/*
 * Holds a message of three strings set in the constructor, with zzb as the default registered at
 * class load and zzez as its builder type. Each access method rejects null and writes one field.
 * The getters are crossed: zze() returns zzf, zzf() returns zze and zzg() returns zzd. zzd()
 * returns the one default object, so every caller shares it.
 */
package com.google.android.gms.internal.aatl;

public final class zzfa extends zzacw<zzfa, zzez> implements zzaei
{
    String zzd;
    static final zzfa zzb;
    String zze;
    String zzf;

    static
    {
        zzfa.zzM(zzfa.class, zzb = new zzfa());
    }

    private zzfa()
    {
        zzd = "";
        zze = "";
        zzf = "";
    }

    public static zzez zza()
    {
        return (zzez) zzb.zzy();
    }

    static void access$4300(zzfa message, String value)
    {
        // getClass() throws NullPointerException for null, so these methods never set a field to
        // null.
        value.getClass();
        message.zzd = value;
    }

    static void access$4400(zzfa message, String value)
    {
        value.getClass();
        message.zze = value;
    }

    static void access$4600(zzfa message, String value)
    {
        value.getClass();
        message.zzf = value;
    }

    // Answers the message runtime's requests by method index.
    @Override
    protected final Object zzb(final int n, final Object o, final Object o2)
    {
        // After the shift, index 1 gives the byte 1, 3 the zzJ result, 4 a new zzfa, 5 a new zzez
        // built with null, 6 the default, and 2 or anything else null.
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
                        return zzfa.zzb;
                    }
                    return new zzez(null);
                }
                else
                {
                    return new zzfa();
                }
            }
            else
            {
                // The array has three entries, the same as the number of string fields.
                final Object[] array = {"", "", ""};
                return zzJ(zzfa.zzb, "", array);
            }
        }
        else
        {
            return (byte)1;
        }
    }

    public static zzfa zzd()
    {
        // Returns the same shared object on every call; new values belong on a builder from zza().
        return zzfa.zzb;
    }

    /**
     * Crossed getter: this returns zzf, the field that access$4600 and the builder's zza write.
     */
    public final String zze()
    {
        return zzf;
    }

    public final String zzf()
    {
        return zze;
    }

    public final String zzg()
    {
        return zzd;
    }
}
