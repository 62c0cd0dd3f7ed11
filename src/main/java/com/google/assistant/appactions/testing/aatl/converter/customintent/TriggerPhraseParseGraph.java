package com.google.assistant.appactions.testing.aatl.converter.customintent;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;

/**
 * The states a trigger phrase passes through while it is split into tokens. Text is copied as is,
 * "$name" is a parameter (the name is letters, digits and '_'), and a backslash takes the next
 * character literally, so "\$" and "\\" stand for "$" and "\". A "$" not followed by a letter is
 * text.
 */
public final class TriggerPhraseParseGraph {

  /** A state of the graph. */
  public enum Node {
    TEXT,
    ESCAPE,
    DOLLAR,
    PARAMETER
  }

  /** A piece of a trigger phrase: literal text or a parameter name. */
  public static final class Token {
    /** The kind of a token. */
    public enum Type {
      TEXT,
      PARAMETER
    }

    private final Type type;
    private final String value;

    Token(Type type, String value) {
      this.type = type;
      this.value = value;
    }

    public Type getType() {
      return type;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return type + "(" + value + ")";
    }
  }

  /** Collects tokens while the characters of a phrase are fed through the graph. */
  public static final class TokenBuilder {
    private final List<Token> tokens = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();
    private final StringBuilder parameter = new StringBuilder();

    public TokenBuilder() {}

    /** Consumes one character in state node and returns the next state. */
    public Node process(char ch, Node node) {
      switch (node) {
        case ESCAPE:
          text.append(ch);
          return Node.TEXT;
        case DOLLAR:
          if (Character.isLetter(ch)) {
            flushText();
            parameter.append(ch);
            return Node.PARAMETER;
          }
          text.append('$');
          return process(ch, Node.TEXT);
        case PARAMETER:
          if (Character.isLetterOrDigit(ch) || ch == '_') {
            parameter.append(ch);
            return Node.PARAMETER;
          }
          flushParameter();
          return process(ch, Node.TEXT);
        default:
          if (ch == '\\') {
            return Node.ESCAPE;
          }
          if (ch == '$') {
            return Node.DOLLAR;
          }
          text.append(ch);
          return Node.TEXT;
      }
    }

    /** Ends the phrase in state node, emitting whatever is still pending. */
    public void flush(Node node) {
      if (node == Node.DOLLAR) {
        text.append('$');
      } else if (node == Node.ESCAPE) {
        text.append('\\');
      } else if (node == Node.PARAMETER) {
        flushParameter();
      }
      flushText();
    }

    /** Returns the tokens emitted so far. */
    public List<Token> getTokens() {
      return tokens;
    }

    public List<Token> build() {
      return ImmutableList.copyOf(tokens);
    }

    private void flushText() {
      if (text.length() > 0) {
        tokens.add(new Token(Token.Type.TEXT, text.toString()));
        text.setLength(0);
      }
    }

    private void flushParameter() {
      tokens.add(new Token(Token.Type.PARAMETER, parameter.toString()));
      parameter.setLength(0);
    }
  }

  public TriggerPhraseParseGraph() {}

  public Node getInitialNode() {
    return Node.TEXT;
  }
}
