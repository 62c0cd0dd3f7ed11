/*
 * Supplies TriggerPhraseParser instances through the javax.inject Provider interface: get() takes
 * a TriggerPhraseTokenParser from the held provider and passes it to newInstance, which calls the
 * package-private constructor.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import javax.inject.Provider;


public final class TriggerPhraseParser_Factory implements Provider<TriggerPhraseParser> {
  private final Provider<TriggerPhraseTokenParser> tokenParserProvider;

  public TriggerPhraseParser_Factory(Provider<TriggerPhraseTokenParser> tokenParserProvider) {
    this.tokenParserProvider = tokenParserProvider;
  }

  @Override
  public TriggerPhraseParser get() {
    // The token parser provider is asked anew on every call, so whether parsers share one token
    // parser depends on that provider.
    return newInstance(tokenParserProvider.get());
  }

  public static TriggerPhraseParser_Factory create(
      Provider<TriggerPhraseTokenParser> tokenParserProvider) {
    return new TriggerPhraseParser_Factory(tokenParserProvider);
  }

  public static TriggerPhraseParser newInstance(TriggerPhraseTokenParser tokenParser) {
    return new TriggerPhraseParser(tokenParser);
  }
}
