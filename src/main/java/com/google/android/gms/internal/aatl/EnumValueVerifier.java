/*
 * Empty implementation of zzacz; ValueType keeps one as VERIFIER.
 */
package com.google.android.gms.internal.aatl;

final class EnumValueVerifier implements zzacz {}
