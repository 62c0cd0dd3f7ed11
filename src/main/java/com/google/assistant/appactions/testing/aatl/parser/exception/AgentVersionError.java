package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.aatl.zzhz;
import com.google.android.gms.internal.aatl.zzic;

import java.util.List;
import java.util.Optional;

/**
 * Immutable error record built only through builder() or toBuilder(). The concrete class checks
 * the required properties when build() is called.
 */
public abstract class AgentVersionError {

  public abstract zzhz getErrorId();

  public abstract zzic getAgentVersionErrorContext();

  public abstract Optional<ErrorParameters> getErrorParameters();

  public abstract ImmutableList<String> getLocalizedErrorMessageParameters();

  public abstract Builder toBuilder();

  public static Builder builder() {
    // Message parameters are seeded here, so build() does not report them missing when the caller
    // never sets them.
    return new AutoValue_AgentVersionError.Builder().setLocalizedErrorMessageParameters(ImmutableList.of());
  }

  public abstract static class Builder {
    /** Sets the error id; required. */
    public abstract Builder setErrorId(zzhz value);

    /** Sets the agent version error context; required. */
    public abstract Builder setAgentVersionErrorContext(zzic value);

    /** Sets the error parameters; optional. */
    public abstract Builder setErrorParameters(ErrorParameters value);

    /** Sets the localized error message parameters; defaults to an empty list. */
    public abstract Builder setLocalizedErrorMessageParameters(List<String> value);

    public abstract AgentVersionError build();
  }
}
