package com.google.android.gms.internal.aatl;

import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * A message looked up by its long id in the bundles of a MessageBundleFactory. The list names the
 * message's placeholders. When no bundle defines the id, the message shows the id and arguments.
 */
public final class zzaaj extends zzaap {
  private final MessageBundleFactory factory;
  private final long messageId;
  private final ImmutableList<Object> placeholders;
  private final String debugInfo;

  public zzaaj(MessageBundleFactory factory, long messageId, List<?> placeholders,
      String debugInfo) {
    this.factory = factory;
    this.messageId = messageId;
    this.placeholders = ImmutableList.copyOf(placeholders);
    this.debugInfo = debugInfo;
  }

  @Override
  public final int zza() {
    return placeholders.size();
  }

  @Override
  public final TranslatedMessage zzb(Locale locale) {
    try {
      return factory.forLocale(locale).getMessage(messageId);
    } catch (MissingResourceException e) {
      return TranslatedMessage.create(null, locale, messageId);
    }
  }

  @Override
  public final boolean zzc(Locale locale) {
    try {
      return factory.forLocale(locale).containsMessage(messageId);
    } catch (MissingResourceException e) {
      return false;
    }
  }

  @Override
  public final String toString() {
    return "#" + messageId + (debugInfo.isEmpty() ? "" : " (" + debugInfo + ")");
  }
}
