package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.aatl.zzht;
import com.google.auto.value.AutoValue;

import java.util.Optional;

/** Allow the transport of optional params that are used to construct a formatted error message. */
@AutoValue
public abstract class ErrorParameters {

  public abstract Optional<String> getValue();

  public abstract Optional<Integer> getLimit();

  public abstract Optional<zzht> getDenialReason();

  /**
   * Returns a list of present fields to be used as parameters in constructing a formatted error
   * message.
   */
  public ImmutableList<String> toStringParameters() {
    // Parameters are added in a fixed order: value first, then limit. The denial reason is never
    // included. If neither value nor limit is set, the result is empty.
    ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
    if (getValue().isPresent()) {
      builder.add(getValue().get());
    }
    if (getLimit().isPresent()) {
      // The limit is added as its decimal text, so a limit of 5 becomes "5".
      builder.add(getLimit().get().toString());
    }
    return builder.build();
  }

  public static Builder builder() {
    return new AutoValue_ErrorParameters.Builder();
  }

  /** Builder for {@link ErrorParameters}. */
  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setValue(String value);

    public abstract Builder setLimit(int limit);

    public abstract Builder setDenialReason(zzht denialReason);

    public abstract ErrorParameters build();
  }
}
