package com.google.android.gms.internal.aatl;

import com.google.common.base.Joiner;
import com.google.common.primitives.Longs;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A set of the translated messages for a particular locale, keyed by long identifiers and
 * loaded from one or more resource bundles.
 */
public final class MessageBundle {

  private static final ReferenceCache bundleCache =
      new ReferenceCache(new EmptyLoaderFactory());

  // Cache of loaded message maps, keyed by bundle names, locale and class loader
  private static final ReferenceCache fallbackCache = new ReferenceCache();

  // Deduplicates message maps with equal contents. Maps each message map to itself
  private static final Map cacheByKey = new ConcurrentHashMap<Object, Object>();

  // The default classLoader to load the MessageBundle
  private static final ClassLoader defaultLoader = new BundleClassLoader();

  private static final Logger logger = Logger.getLogger(MessageBundle.class.getName());

  private static final Pattern parentNamePattern = Pattern.compile("^(.*)\\.([^.]+)$");

  private Set availableLocales;
  private final List bundleNames = new ArrayList<String>();
  private final Locale requestedLocale;
  private final Locale defaultLocale;
  private final LongHashMap requestedBundles;
  private final LongHashMap defaultBundles;

  protected MessageBundle(List bundleNames, Locale requestedLocale, ClassLoader loader) {
    this.bundleNames.addAll(bundleNames);
    this.requestedLocale = requestedLocale;
    // The default locale is captured once, so a later Locale.setDefault does not affect this
    // instance.
    defaultLocale = Locale.getDefault();
    // The requested locale must be loaded first, since only that call rebuilds availableLocales.
    requestedBundles = loadBundles(requestedLocale, true, loader);
    defaultBundles = loadBundles(defaultLocale, false, loader);
  }

  public static MessageBundle getInstance(
      String bundleName, Locale locale, ClassLoader loader) {
    return (MessageBundle) bundleCache.getOrLoad(bundleName, locale, loader);
  }

  private final LongHashMap loadBundles(
      Locale locale, boolean ignoreMissing, ClassLoader loader) {
    // Fallback messages are served from the cache without loading the bundles.
    if (!ignoreMissing) {
      // A cached fallback map is returned before any bundle is loaded, so a missing bundle cannot
      // throw here.
      LongHashMap longHashMap = (LongHashMap) fallbackCache.getCached(bundleNames, locale, loader);
      if (longHashMap != null) {
        return longHashMap;
      }
    }
    List bundles = new ArrayList();
    if (ignoreMissing) {
      availableLocales = new HashSet<Locale>();
    }
    for (int index = 0; index < bundleNames.size(); index++) {
      String bundleName = (String) bundleNames.get(index);
      // A missing bundle throws MissingResourceException out of the constructor, for either
      // locale.
      ResourceBundle bundle = loadResourceBundle(bundleName, locale, loader);
      bundles.add(bundle);
      if (ignoreMissing) {
        // ResourceBundle may resolve a parent locale, so this can be broader than the requested
        // one.
        availableLocales.add(bundle.getLocale());
      }
    }

    // Checked again after loading so that the requested-locale path, which must fill
    // availableLocales, still reuses a cached map.
    LongHashMap cachedLocaleMessages =
        (LongHashMap) fallbackCache.getCached(bundleNames, locale, loader);
    if (cachedLocaleMessages != null) {
      return cachedLocaleMessages;
    }
    LongHashMap localeMessages = new ValueLongMap(null);
    for (int index = 0; index < bundles.size(); index++) {
      ResourceBundle bundle = (ResourceBundle) bundles.get(index);
      Locale bundleLocale = bundle.getLocale();
      for (Enumeration keys = bundle.getKeys(); keys.hasMoreElements(); ) {
        String keyString = (String) keys.nextElement();
        String text = (String) bundle.getObject(keyString);
        // Keys are parsed as base-10 longs. For a duplicate id, the bundle later in bundleNames
        // wins.
        long key = Longs.tryParse(keyString, 10).longValue();
        localeMessages.put(key, TranslatedMessage.create(text, bundleLocale, key));
      }
    }
    // Lookup relies on ValueLongMap equals() and hashCode(), so maps with equal contents share one
    // instance.
    final LongHashMap canonicalLocaleMessages = (LongHashMap) cacheByKey.get(localeMessages);
    if (canonicalLocaleMessages != null) {
      // If we have already loaded an identical message collection we avoid storing
      // this collection under a new reference
      localeMessages = canonicalLocaleMessages;
    } else {
      cacheByKey.put(localeMessages, localeMessages);
    }
    fallbackCache.putCached(bundleNames, locale, loader, localeMessages);
    return localeMessages;
  }

  private static final ResourceBundle loadResourceBundle(
      String bundleName, Locale locale, ClassLoader loader) {

    // Only one prefix is stripped, so "java.com.x.Msgs" loads as "com.x.Msgs".
    if (bundleName.startsWith("javatests.")) {
      bundleName = bundleName.substring("javatests.".length());
      logger.logp(Level.WARNING, "com.google.i18n.MessageBundle",
          "loadResourceBundle", "Loading message with javatests prefix: " + bundleName);
    } else if (bundleName.startsWith("java.")) {
      bundleName = bundleName.substring("java.".length());
      logger.logp(Level.WARNING, "com.google.i18n.MessageBundle",
          "loadResourceBundle", "Loading message with java prefix: " + bundleName);
    }
    try {
      // A null loader selects defaultLoader, whose parent is MessageBundle's loader.
      return ResourceBundle.getBundle(bundleName, locale,
          loader == null ? defaultLoader : loader);
    } catch (MissingResourceException exception) {
      // The bundle was not found. Retry under a javatests package placed after the parent
      // package; if that fails too, the original exception is rethrown.
      Matcher matcher = parentNamePattern.matcher(bundleName);
      // A name without a dot cannot be split, so the original exception is thrown.
      if (!matcher.matches()) {
        throw exception;
      }
      try {
        // For example, "com.x.Msgs" is retried as "com.x.javatests.com.x.Msgs".
        return ResourceBundle.getBundle(
            matcher.group(1) + ".javatests." + bundleName,
            locale, loader == null ? defaultLoader : loader);
      } catch (MissingResourceException ignore) {
        throw exception;
      }
    }
  }

  /**
   * Returns the translated message for the given id and locale. The id is required to be
   * defined by one of the linked resource bundles. This method is guaranteed to never return
   * null. If the message cannot be found, an exception is thrown.
   */
  public final TranslatedMessage getMessage(long id) {
    TranslatedMessage message = (TranslatedMessage) requestedBundles.get(id, null);
    // Falls back to the default-locale messages captured at construction.
    if (message == null) {
      message = (TranslatedMessage) defaultBundles.get(id, null);
    }
    if (message != null) {
      return message;
    }
    String localeName = requestedLocale.toString();
    // Bundle names are listed comma-separated in the message, for example "a.B,c.D".
    Joiner joiner = Joiner.on(",").useForNull("null");
    Iterator iterator = bundleNames.iterator();
    StringBuilder builder = new StringBuilder();
    joiner.appendTo(builder, iterator);
    String bundles = builder.toString();
    throw new MissingResourceException(
        "Can't find message for " + localeName + " in " + bundles + ": text=<unknown>"
        + " id=" + id, bundles, String.valueOf(id));
  }

  /**
   * Returns {@code true} if the bundles define a message for the given id and the requested
   * locale.
   */
  public final boolean containsMessage(long id) {
    // Only the requested-locale map is checked, so this can return false while getMessage(id)
    // still succeeds through the default locale.
    return requestedBundles.get(id, null) != null;
  }
}
