/*
 * A PluralRule reporting plural category 2, the two variant.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/**
 * Rule selecting the two-plural variant.
 */
public final class TwoPluralVariant extends PluralRule {
  public TwoPluralVariant(MessageBundleFactory factory, long messageId,
      List locales, String debugInfo) {
    // debugInfo is not kept; the superclass gets an empty string.
    super(factory, messageId, locales, "");
  }

  @Override
  public final int pluralCategory() {
    return 2;
  }

}
