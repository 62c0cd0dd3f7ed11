/*
 * Empty zzacz implementation with no members of its own.
 */
package com.google.android.gms.internal.aatl;

final class zzail implements zzacz {
}
