package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/** Data specification for a {@link CapabilityParameter}. */
public abstract class CapabilityParameterData {
  /** Path pattern of the parameter's data. */
  public abstract Optional<ResourceValue> pathPattern();

  /**
   * The path pattern is the only property, so setPathPattern is the one way to give the record
   * content.
   */
  public static CapabilityParameterData.Builder builder() {
    return new AutoValue_CapabilityParameterData.Builder();
  }

  /** Builder of CapabilityParameterData. */
  public abstract static class Builder {
    public abstract Builder setPathPattern(ResourceValue value);

    public abstract CapabilityParameterData build();
  }
}
