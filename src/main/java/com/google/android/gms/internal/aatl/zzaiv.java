/*
 * Empty zzacz implementation; zzaix keeps one instance in zzd.
 */
package com.google.android.gms.internal.aatl;

final class zzaiv implements zzacz {
}
