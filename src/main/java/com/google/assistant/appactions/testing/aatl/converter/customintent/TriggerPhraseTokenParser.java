/*
 * Splits a trigger phrase into tokens by walking a parse graph one character at a time from its
 * initial node, using a token builder that returns the next node; the builder is then flushed with
 * the final node and its tokens returned.
 */
package com.google.assistant.appactions.testing.aatl.converter.customintent;


import com.google.common.base.VerifyException;
import java.util.List;

/** Splits a trigger phrase into tokens. */
public final class TriggerPhraseTokenParser {
  /**
   * Checked only after each character, so an error means more than 1000 tokens so far; tokens
   * added by the final flush are not counted.
   */
  private static final int MAX_PART_COUNT = 1000;

  private final TriggerPhraseParseGraph parseGraph;

  List<TriggerPhraseParseGraph.Token> parseTokens(String triggerPhrase) {
    TriggerPhraseParseGraph.TokenBuilder builder = new TriggerPhraseParseGraph.TokenBuilder();
    TriggerPhraseParseGraph.Node currentNode = parseGraph.getInitialNode();
    char[] characters = triggerPhrase.toCharArray();
    for (char ch : characters) {
      currentNode = builder.process(ch, currentNode);
      // Fails once the phrase yields more tokens than allowed.
      if (builder.getTokens().size() > MAX_PART_COUNT) {
        throw new VerifyException();
      }
    }
    builder.flush(currentNode);
    return builder.build();
  }

  TriggerPhraseTokenParser(TriggerPhraseParseGraph parseGraph) {
    this.parseGraph = parseGraph;
  }
}
