/*
 * Provider that builds an IntentConverter.TriggerConverter from a TriggerPhraseParser provider.
 * The result has no IntentConverter set; that link is made when an IntentConverter is constructed
 * with it.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import javax.inject.Provider;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParser;

public final class IntentConverter_TriggerConverter_Factory
    implements Provider<IntentConverter.TriggerConverter> {
  private final Provider<TriggerPhraseParser> triggerPhraseParserProvider;

  public IntentConverter_TriggerConverter_Factory(
      Provider<TriggerPhraseParser> triggerPhraseParserProvider) {
    this.triggerPhraseParserProvider = triggerPhraseParserProvider;
  }

  @Override
  public IntentConverter.TriggerConverter get() {
    // Asks the parser provider on every call, so parser sharing depends on that provider.
    return newInstance(triggerPhraseParserProvider.get());
  }

  public static IntentConverter_TriggerConverter_Factory create(
      Provider<TriggerPhraseParser> triggerPhraseParserProvider) {
    return new IntentConverter_TriggerConverter_Factory(triggerPhraseParserProvider);
  }

  public static IntentConverter.TriggerConverter newInstance(
      TriggerPhraseParser triggerPhraseParser) {
    return new IntentConverter.TriggerConverter(triggerPhraseParser);
  }
}
