/*
 * Adds no members to LoaderFactory; MessageBundle passes one to its cache.
 */
package com.google.android.gms.internal.aatl;

final class EmptyLoaderFactory implements LoaderFactory {}
