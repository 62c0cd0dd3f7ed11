/*
 * A PluralRule reporting plural category 1, the one variant.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;

/**
 * Rule selecting the one-plural variant.
 */
public final class OnePluralVariant extends PluralRule {
  public OnePluralVariant(MessageBundleFactory factory, long messageId,
      List locales, String debugInfo) {
    // debugInfo is not kept; the superclass gets an empty string.
    super(factory, messageId, locales, "");
  }

  @Override
  public final int pluralCategory() {
    return 1;
  }

}
