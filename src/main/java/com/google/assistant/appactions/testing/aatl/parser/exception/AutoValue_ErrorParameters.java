/*
 * Immutable set of three optional error details: a string value, an integer limit and a zzht
 * reason. The nested builder starts every field as Optional.empty(), so build() never fails and
 * any subset may be set. equals and hashCode compare all three Optionals, so an unset field only
 * equals another unset field.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.android.gms.internal.aatl.zzht;

import java.util.Optional;

final class AutoValue_ErrorParameters extends ErrorParameters {

private final Optional<String> value;

private final Optional<Integer> limit;

private final Optional<zzht> denialReason;

private AutoValue_ErrorParameters(
    Optional<String> value,
    Optional<Integer> limit,
    Optional<zzht> denialReason) {
  this.value = value;
  this.limit = limit;
  this.denialReason = denialReason;
}

@Override
public Optional<String> getValue() {
  return value;
}

@Override
public Optional<Integer> getLimit() {
  return limit;
}

@Override
public Optional<zzht> getDenialReason() {
  return denialReason;
}

@Override
public String toString() {
  return "ErrorParameters{"
       + "value=" + value + ", "
       + "limit=" + limit + ", "
       + "denialReason=" + denialReason
      + "}";
}

@Override
public boolean equals(Object o) {
  if (o == this) {
    return true;
  }
  if (o instanceof ErrorParameters) {
    ErrorParameters that = (ErrorParameters) o;
    return this.value.equals(that.getValue())
        && this.limit.equals(that.getLimit())
        && this.denialReason.equals(that.getDenialReason());
  }
  return false;
}

@Override
public int hashCode() {
  int h$ = 1;
  h$ *= 1000003;
  h$ ^= this.value.hashCode();
  h$ *= 1000003;
  h$ ^= this.limit.hashCode();
  h$ *= 1000003;
  h$ ^= this.denialReason.hashCode();
  return h$;
}

static final class Builder extends ErrorParameters.Builder {
  private Optional<String> value = Optional.empty();
  private Optional<Integer> limit = Optional.empty();
  private Optional<zzht> denialReason = Optional.empty();
  Builder() {
  }
  /**
   * Optional.of rejects null with a NullPointerException; the same holds for the other two
   * setters.
   */
  @Override
  public ErrorParameters.Builder setValue(String value) {
    this.value = Optional.of(value);
    return this;
  }
  @Override
  public ErrorParameters.Builder setLimit(int limit) {
    // The int is boxed into Optional<Integer>, so setLimit(0) gives Optional.of(0), which differs
    // from an unset limit.
    this.limit = Optional.of(limit);
    return this;
  }
  @Override
  public ErrorParameters.Builder setDenialReason(zzht denialReason) {
    this.denialReason = Optional.of(denialReason);
    return this;
  }
  /**
   * No field is required, so build() does no validation and just passes along whatever Optionals
   * are present.
   */
  @Override
  public ErrorParameters build() {
    return new AutoValue_ErrorParameters(
        this.value,
        this.limit,
        this.denialReason);
  }
}

}
