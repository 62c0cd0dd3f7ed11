package com.google.android.gms.internal.aatl;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache keyed by bundle names, locale and class loader. It holds either whole MessageBundles
 * (getOrLoad) or loaded message maps (getCached/putCached).
 */
final class ReferenceCache {
  private final Map<List<Object>, Object> entries = new ConcurrentHashMap<>();

  ReferenceCache() {}

  ReferenceCache(LoaderFactory loaderFactory) {}

  /** Returns the bundle for the name, locale and loader, loading it on first use. */
  final Object getOrLoad(String bundleName, Locale locale, ClassLoader loader) {
    List<Object> key = Arrays.asList(bundleName, locale, loader);
    Object bundle = entries.get(key);
    if (bundle == null) {
      bundle = new MessageBundle(Arrays.asList(bundleName), locale, loader);
      entries.put(key, bundle);
    }
    return bundle;
  }

  final Object getCached(List bundleNames, Locale locale, ClassLoader loader) {
    return entries.get(Arrays.asList(List.copyOf(bundleNames), locale, loader));
  }

  final void putCached(List bundleNames, Locale locale, ClassLoader loader, LongHashMap value) {
    entries.put(Arrays.asList(List.copyOf(bundleNames), locale, loader), value);
  }
}
