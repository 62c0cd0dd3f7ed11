/*
 * Immutable value implementation of AgentVersionError, paired with a nested builder that is the
 * only way to create instances. A caller starts from the abstract builder(), which pre-sets an
 * empty message-parameter list, or from toBuilder(), which copies an existing error; the caller
 * then calls setters, and build() checks the required fields before the private constructor stores
 * them. equals and hashCode both use all four fields, so two separately built errors with the same
 * values are interchangeable as map keys or in comparisons.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.aatl.zzhz;
import com.google.android.gms.internal.aatl.zzic;

import java.util.List;
import java.util.Optional;

final class AutoValue_AgentVersionError extends AgentVersionError {

private final zzhz errorId;

private final zzic agentVersionErrorContext;

private final Optional<ErrorParameters> errorParameters;

private final ImmutableList<String> localizedErrorMessageParameters;

/**
 * Private and unchecked: only build() calls it, and build() has already rejected null for the
 * three required fields, while errorParameters is at worst Optional.empty().
 */
private AutoValue_AgentVersionError(
    zzhz errorId,
    zzic agentVersionErrorContext,
    Optional<ErrorParameters> errorParameters,
    ImmutableList<String> localizedErrorMessageParameters) {
  this.errorId = errorId;
  this.agentVersionErrorContext = agentVersionErrorContext;
  this.errorParameters = errorParameters;
  this.localizedErrorMessageParameters = localizedErrorMessageParameters;
}

@Override
public zzhz getErrorId() {
  return errorId;
}

@Override
public zzic getAgentVersionErrorContext() {
  return agentVersionErrorContext;
}

@Override
public Optional<ErrorParameters> getErrorParameters() {
  return errorParameters;
}

@Override
public ImmutableList<String> getLocalizedErrorMessageParameters() {
  return localizedErrorMessageParameters;
}

@Override
public String toString() {
  return "AgentVersionError{"
       + "errorId=" + errorId + ", "
       + "agentVersionErrorContext=" + agentVersionErrorContext + ", "
       + "errorParameters=" + errorParameters + ", "
       + "localizedErrorMessageParameters=" + localizedErrorMessageParameters
      + "}";
}

@Override
public boolean equals(Object o) {
  if (o == this) {
    return true;
  }
  // Accepts any AgentVersionError, not only this class, and reads the other side through its
  // getters; no null guards are needed because build() guarantees non-null fields.
  if (o instanceof AgentVersionError) {
    AgentVersionError that = (AgentVersionError) o;
    return this.errorId.equals(that.getErrorId())
        && this.agentVersionErrorContext.equals(that.getAgentVersionErrorContext())
        && this.errorParameters.equals(that.getErrorParameters())
        && this.localizedErrorMessageParameters.equals(that.getLocalizedErrorMessageParameters());
  }
  return false;
}

@Override
public int hashCode() {
  // Starts at 1, then for each field in the same order as equals, multiplies by 1000003 and XORs
  // in that field's hash; after the first field the value is 1000003 ^ errorId.hashCode(). Equal
  // objects therefore always hash alike.
  int h$ = 1;
  h$ *= 1000003;
  h$ ^= this.errorId.hashCode();
  h$ *= 1000003;
  h$ ^= this.agentVersionErrorContext.hashCode();
  h$ *= 1000003;
  h$ ^= this.errorParameters.hashCode();
  h$ *= 1000003;
  h$ ^= this.localizedErrorMessageParameters.hashCode();
  return h$;
}

@Override
public Builder toBuilder() {
  return new Builder(this);
}

static final class Builder extends AgentVersionError.Builder {
  private zzhz errorId;
  private zzic agentVersionErrorContext;
  /**
   * Defaults to empty, so leaving the optional parameters unset never makes build() fail.
   */
  private Optional<ErrorParameters> errorParameters = Optional.empty();
  /**
   * Starts null and is treated as required by build(); the abstract builder() sets it to an empty
   * list first, so only a bare Builder() left unset fails.
   */
  private ImmutableList<String> localizedErrorMessageParameters;
  Builder() {
  }
  /**
   * Used by toBuilder(); it shares the source's field references, and changes made through setters
   * replace fields without touching the source.
   */
  private Builder(AgentVersionError source) {
    this.errorId = source.getErrorId();
    this.agentVersionErrorContext = source.getAgentVersionErrorContext();
    this.errorParameters = source.getErrorParameters();
    this.localizedErrorMessageParameters = source.getLocalizedErrorMessageParameters();
  }
  @Override
  public AgentVersionError.Builder setErrorId(zzhz errorId) {
    // Rejecting null here reports the bad setter call immediately, rather than a vaguer
    // missing-property error at build().
    if (errorId == null) {
      throw new NullPointerException("Null errorId");
    }
    this.errorId = errorId;
    return this;
  }
  @Override
  public AgentVersionError.Builder setAgentVersionErrorContext(zzic agentVersionErrorContext) {
    if (agentVersionErrorContext == null) {
      throw new NullPointerException("Null agentVersionErrorContext");
    }
    this.agentVersionErrorContext = agentVersionErrorContext;
    return this;
  }
  @Override
  public AgentVersionError.Builder setErrorParameters(ErrorParameters errorParameters) {
    // Optional.of throws NullPointerException on null, so null cannot be used here to clear the
    // parameters.
    this.errorParameters = Optional.of(errorParameters);
    return this;
  }
  @Override
  public AgentVersionError.Builder setLocalizedErrorMessageParameters(List<String> localizedErrorMessageParameters) {
    // ImmutableList.copyOf takes a snapshot, so later edits to the caller's list do not reach the
    // built error; a null list or null element throws NullPointerException.
    this.localizedErrorMessageParameters = ImmutableList.copyOf(localizedErrorMessageParameters);
    return this;
  }
  @Override
  public AgentVersionError build() {
    if (this.errorId == null
        || this.agentVersionErrorContext == null
        || this.localizedErrorMessageParameters == null) {
      // Lists every unset required property before throwing; for example, with neither errorId nor
      // context set, the message is "Missing required properties: errorId
      // agentVersionErrorContext".
      StringBuilder missing = new StringBuilder();
      if (this.errorId == null) {
        missing.append(" errorId");
      }
      if (this.agentVersionErrorContext == null) {
        missing.append(" agentVersionErrorContext");
      }
      if (this.localizedErrorMessageParameters == null) {
        missing.append(" localizedErrorMessageParameters");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_AgentVersionError(
        this.errorId,
        this.agentVersionErrorContext,
        this.errorParameters,
        this.localizedErrorMessageParameters);
  }
}

}
