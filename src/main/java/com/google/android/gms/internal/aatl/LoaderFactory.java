package com.google.android.gms.internal.aatl;

/**
 * Supplier of message bundle loaders handed to a ReferenceCache. It declares no members.
 */
interface LoaderFactory {}
