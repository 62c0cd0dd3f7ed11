/*
 * Generic supplier whose get() returns a value of type T.
 */
package com.google.android.gms.internal.aatl;

public interface zzaky<T> {
    T get();
}
