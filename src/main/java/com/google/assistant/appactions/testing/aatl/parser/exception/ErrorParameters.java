package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.android.gms.internal.aatl.zzht;
import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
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
  public zzpy<String> toStringParameters() {
    // Parameters are added in a fixed order: value first, then limit. The denial reason is never
    // included. If neither value nor limit is set, the result is empty.
    zzpv<String> builder = new zzpv<>();
    if (getValue().isPresent()) {
      builder.zze(getValue().get());
    }
    if (getLimit().isPresent()) {
      // The limit is added as its decimal text, so a limit of 5 becomes "5".
      builder.zze(getLimit().get().toString());
    }
    return builder.zzh();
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
