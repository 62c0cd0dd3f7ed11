package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * A record containing all the properties from a capabilityBinding entry in the
 * App Actions Metadata Language for Shortcuts.
 */
public abstract class CapabilityBinding {

  public abstract Optional<ResourceValue> capabilityName();

  public abstract Optional<ResourceValue> value();

  /**
   * Unlike the other fields, this is not wrapped in Optional. It is filled through
   * parameterBindingBuilder() rather than a setter.
   */
  public abstract ParameterBinding parameterBinding();

  public static CapabilityBinding.Builder builder() {
    return new AutoValue_CapabilityBinding.Builder();
  }

  /** Builder for CapabilityBinding. */
  public abstract static class Builder {
    public abstract Builder setCapabilityName(ResourceValue value);

    public abstract Builder setValue(ResourceValue value);

    /**
     * Nested builder for the binding. The binding is set up through this builder instead of by
     * passing a finished ParameterBinding.
     */
    public abstract ParameterBinding.Builder parameterBindingBuilder();

    public abstract CapabilityBinding build();
  }
}
