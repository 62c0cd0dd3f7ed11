package com.google.android.gms.internal.aatl;

import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.Locale;

/**
 * Base class for rules selecting a particular plural variant of a message.
 */
public abstract class PluralRule {
  private final MessageBundleFactory factory;
  private final long messageId;
  private final ImmutableList locales;

  public PluralRule(MessageBundleFactory factory, long messageId,
      List locales, String debugInfo) {
    this.factory = factory;
    this.messageId = messageId;
    // The list is copied, so later changes to the caller's list do not reach this rule.
    this.locales = ImmutableList.copyOf(locales);
  }

  /**
   * Returns the message for the specified locale.
   */
  public final TranslatedMessage getMessage(Locale locale) {
    // Throws MissingResourceException when neither the requested locale nor the default locale
    // defines messageId.
    return factory.forLocale(locale).getMessage(messageId);
  }

  /**
   * Returns {@code true} if the message exists for the specified locale.
   */
  public final boolean hasMessage(Locale locale) {
    // Only the requested locale is checked, so this can be false while getMessage succeeds.
    return factory.forLocale(locale).containsMessage(messageId);
  }

  /**
   * Returns the plural category of this plural rule.
   */
  public abstract int pluralCategory();
}
