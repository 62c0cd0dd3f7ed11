/*
 * Supplies TriggerPhraseTokenParser instances through javax.inject Provider: get() takes a
 * TriggerPhraseParseGraph from the held provider on each call and passes it to newInstance, which
 * invokes the package-private constructor.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import javax.inject.Provider;


public final class TriggerPhraseTokenParser_Factory implements Provider<TriggerPhraseTokenParser> {
  private final Provider<TriggerPhraseParseGraph> parseGraphProvider;

  public TriggerPhraseTokenParser_Factory(Provider<TriggerPhraseParseGraph> parseGraphProvider) {
    this.parseGraphProvider = parseGraphProvider;
  }

  @Override
  public TriggerPhraseTokenParser get() {
    return newInstance(parseGraphProvider.get());
  }

  /**
   * A static alternative to the public constructor; both only store the provider and do not call
   * it until get().
   */
  public static TriggerPhraseTokenParser_Factory create(
      Provider<TriggerPhraseParseGraph> parseGraphProvider) {
    return new TriggerPhraseTokenParser_Factory(parseGraphProvider);
  }

  public static TriggerPhraseTokenParser newInstance(TriggerPhraseParseGraph parseGraph) {
    return new TriggerPhraseTokenParser(parseGraph);
  }
}
