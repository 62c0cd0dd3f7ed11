package com.google.android.gms.internal.aatl;

import java.util.List;

/**
 * Rule selecting the other-plural variant. Always uses a fixed message id.
 */
public final class OtherPluralVariant extends PluralRule {
  public OtherPluralVariant(MessageBundleFactory factory, long messageId,
      List locales, String debugInfo) {
    // The messageId argument is ignored and this fixed id is always used. debugInfo is not passed
    // on.
    super(factory, 5619696831379922931L, locales, "");
  }

  @Override
  public final int pluralCategory() {
    return 6;
  }

}
