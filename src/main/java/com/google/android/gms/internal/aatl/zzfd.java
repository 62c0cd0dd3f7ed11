/*
 * Holds a message with one private string field set in the constructor, registering zzb as its
 * default at class load. zzb(int, ...) is its only method and, by index, returns the byte 1, the
 * zzJ result, a new zzfd, a new zzfc or the default. zzfj names zzfd.class in its own zzJ array.
 */
package com.google.android.gms.internal.aatl;

public final class zzfd extends zzacw implements zzaei
{
    static final zzfd zzb;
    private String zzd;

    static
    {
        zzacw.zzM(zzfd.class, zzb = new zzfd());
    }

    private zzfd()
    {
        zzd = "";
    }

    // Answers the message runtime's requests by method index.
    @Override
    protected final Object zzb(final int n, final Object o, final Object o2)
    {
        // After the shift, index 1 gives the byte 1, 3 the zzJ result, 4 a new zzfd, 5 a new zzfc,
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
                        return zzfd.zzb;
                    }
                    return new zzfc(null);
                }
                else
                {
                    return new zzfd();
                }
            }
            else
            {
                final Object[] array = {""};
                return zzJ(zzfd.zzb, "", array);
            }
        }
        // Reached only when the shifted index is 0, that is index 1, since every other path has
        // already returned.
        return (byte)1;
    }
}
