package com.google.android.gms.internal.aatl;

import java.util.Locale;

/**
 * Factory for producing MessageBundle instances for a given set of Java
 * message bundle resources (one message bundle per locale).
 */
public final class MessageBundleFactory {

  private final String bundleName;
  private final ClassLoader loader;

  public MessageBundleFactory(String bundleName, ClassLoader loader) {
    this.bundleName = bundleName;
    // Passing MessageBundle's own loader is normalized to null, so both choices reach getInstance
    // identically and resolve through defaultLoader.
    if (loader == null || loader == MessageBundle.class.getClassLoader()) {
      loader = null;
    }
    this.loader = loader;
  }

  /**
   * Gets a message bundle for a given locale.
   *
   * @param locale the locale for the message bundle
   * @return the message bundle
   */
  public final MessageBundle forLocale(Locale locale) {
    return MessageBundle.getInstance(bundleName, locale, loader);
  }
}
