/*
 * Immutable pair of a zzaap message reference and the string parameters that accompany it. There
 * is no builder: the package-private constructor is called directly and throws
 * NullPointerException if either argument is null. equals and hashCode are value-based over both
 * fields.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.aatl.zzaap;

final class AutoValue_ErrorPayloadMessage extends ErrorPayloadMessage {

private final zzaap messageReference;

private final ImmutableList<String> messageParams;

AutoValue_ErrorPayloadMessage(
    zzaap messageReference,
    ImmutableList<String> messageParams) {
  // With no builder to validate, the constructor itself enforces non-null, so getters and equals
  // can rely on both fields being set.
  if (messageReference == null) {
    throw new NullPointerException("Null messageReference");
  }
  this.messageReference = messageReference;
  if (messageParams == null) {
    throw new NullPointerException("Null messageParams");
  }
  this.messageParams = messageParams;
}

@Override
public zzaap getMessageReference() {
  return messageReference;
}

@Override
public ImmutableList<String> getMessageParams() {
  return messageParams;
}

@Override
public String toString() {
  return "ErrorPayloadMessage{"
       + "messageReference=" + messageReference + ", "
       + "messageParams=" + messageParams
      + "}";
}

@Override
public boolean equals(Object o) {
  if (o == this) {
    return true;
  }
  if (o instanceof ErrorPayloadMessage) {
    ErrorPayloadMessage that = (ErrorPayloadMessage) o;
    // Parameter order matters: ImmutableList equality is positional, so ["a","b"] does not equal
    // ["b","a"].
    return this.messageReference.equals(that.getMessageReference())
        && this.messageParams.equals(that.getMessageParams());
  }
  return false;
}

@Override
public int hashCode() {
  int h$ = 1;
  h$ *= 1000003;
  h$ ^= this.messageReference.hashCode();
  h$ *= 1000003;
  h$ ^= this.messageParams.hashCode();
  return h$;
}

}
