package com.google.assistant.appactions.testing.aatl.converter.customintent;

import com.google.android.gms.internal.aatl.zzaky;

/**
 * Provider for TriggerPhraseTokenParser. Each get() builds a new token parser from whatever
 * parseGraphProvider returns at that call.
 */
public final class TriggerPhraseTokenParser_Factory implements zzaky<TriggerPhraseTokenParser> {
  private final zzaky<TriggerPhraseParseGraph> parseGraphProvider;

  public TriggerPhraseTokenParser_Factory(zzaky<TriggerPhraseParseGraph> parseGraphProvider) {
    this.parseGraphProvider = parseGraphProvider;
  }

  @Override
  public TriggerPhraseTokenParser get() {
    return newInstance(parseGraphProvider.get());
  }

  public static TriggerPhraseTokenParser_Factory create(
      zzaky<TriggerPhraseParseGraph> parseGraphProvider) {
    return new TriggerPhraseTokenParser_Factory(parseGraphProvider);
  }

  public static TriggerPhraseTokenParser newInstance(TriggerPhraseParseGraph parseGraph) {
    return new TriggerPhraseTokenParser(parseGraph);
  }
}
