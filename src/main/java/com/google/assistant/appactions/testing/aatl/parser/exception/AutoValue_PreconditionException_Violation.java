/*
 * Immutable wrapper around a single ErrorPayloadMessage describing a precondition violation, with
 * value-based equals and hashCode that delegate to that message.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

final class AutoValue_PreconditionException_Violation extends PreconditionException.Violation {

private final ErrorPayloadMessage externalMessage;

AutoValue_PreconditionException_Violation(
    ErrorPayloadMessage externalMessage) {
  // A null message is rejected here so that equals and hashCode can call it without checks.
  if (externalMessage == null) {
    throw new NullPointerException("Null externalMessage");
  }
  this.externalMessage = externalMessage;
}

@Override
public ErrorPayloadMessage getExternalMessage() {
  return externalMessage;
}

@Override
public String toString() {
  return "Violation{"
       + "externalMessage=" + externalMessage
      + "}";
}

@Override
public boolean equals(Object o) {
  if (o == this) {
    return true;
  }
  if (o instanceof PreconditionException.Violation) {
    PreconditionException.Violation that = (PreconditionException.Violation) o;
    return this.externalMessage.equals(that.getExternalMessage());
  }
  return false;
}

@Override
public int hashCode() {
  // With one field the result is 1000003 ^ externalMessage.hashCode().
  int h$ = 1;
  h$ *= 1000003;
  h$ ^= this.externalMessage.hashCode();
  return h$;
}

}
