/*
 * Empty zzacz implementation; zzajy creates one and keeps it in its static zzf field.
 */
package com.google.android.gms.internal.aatl;

final class zzajw implements zzacz {
}
