/*
 * Value type pairing an optional parameter name with an optional value, built through
 * AutoValue_ParameterBinding.Builder with one setter per property.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/** Capability parameter binding for capabilities in a Dynamic Entity Set. */
public abstract class ParameterBinding {
  public abstract Optional<ResourceValue> parameterName();

  public abstract Optional<ResourceValue> value();

  public static ParameterBinding.Builder builder() {
    return new AutoValue_ParameterBinding.Builder();
  }

  /** Builder for ParameterBinding. */
  public abstract static class Builder {
    /**
     * Takes a single ResourceValue; the accessor exposes it wrapped in an Optional.
     */
    public abstract Builder setParameterName(ResourceValue value);

    public abstract Builder setValue(ResourceValue value);

    public abstract ParameterBinding build();
  }
}
