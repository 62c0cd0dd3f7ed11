package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaky;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParser;

/**
 * A TriggerConverter built here has no IntentConverter yet and must be passed to an
 * IntentConverter constructor before its query patterns are converted.
 */
public final class IntentConverter_TriggerConverter_Factory
    implements zzaky<IntentConverter.TriggerConverter> {
  private final zzaky<TriggerPhraseParser> triggerPhraseParserProvider;

  public IntentConverter_TriggerConverter_Factory(
      zzaky<TriggerPhraseParser> triggerPhraseParserProvider) {
    this.triggerPhraseParserProvider = triggerPhraseParserProvider;
  }

  @Override
  public IntentConverter.TriggerConverter get() {
    return newInstance(triggerPhraseParserProvider.get());
  }

  public static IntentConverter_TriggerConverter_Factory create(
      zzaky<TriggerPhraseParser> triggerPhraseParserProvider) {
    return new IntentConverter_TriggerConverter_Factory(triggerPhraseParserProvider);
  }

  public static IntentConverter.TriggerConverter newInstance(
      TriggerPhraseParser triggerPhraseParser) {
    return new IntentConverter.TriggerConverter(triggerPhraseParser);
  }
}
