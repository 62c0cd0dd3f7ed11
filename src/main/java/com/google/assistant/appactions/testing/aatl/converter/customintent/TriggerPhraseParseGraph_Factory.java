/*
 * create() always returns the one static factory, while get() delegates to newInstance(), so
 * callers can use either the Provider or the static method.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;

import javax.inject.Provider;

/** Provider for TriggerPhraseParseGraph. Each get() builds a new graph. */
public final class TriggerPhraseParseGraph_Factory implements Provider<TriggerPhraseParseGraph> {
  /**
   * The only factory object; create() hands it out and nothing else constructs one here.
   */
  private static final TriggerPhraseParseGraph_Factory INSTANCE =
      new TriggerPhraseParseGraph_Factory();

  @Override
  public TriggerPhraseParseGraph get() {
    return newInstance();
  }

  public static TriggerPhraseParseGraph_Factory create() {
    return INSTANCE;
  }

  public static TriggerPhraseParseGraph newInstance() {
    return new TriggerPhraseParseGraph();
  }
}
