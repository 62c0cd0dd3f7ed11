/*
 * Value type for one parameter of a capability fulfillment: optional key, name, mime type and
 * several flag-like ResourceValue properties, plus a nested CapabilityParameterData. builder()
 * returns AutoValue_CapabilityParameter.Builder, where each optional property has a setter.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/** Parameters for a specific action. */
public abstract class CapabilityParameter {
  public abstract Optional<ResourceValue> key();

  public abstract Optional<ResourceValue> name();

  public abstract Optional<ResourceValue> entityMatchRequired();

  public abstract Optional<ResourceValue> shortcutMatchRequired();

  public abstract Optional<ResourceValue> mimeType();

  public abstract Optional<ResourceValue> required();

  public abstract Optional<ResourceValue> prohibited();

  /**
   * Not Optional, unlike every other property here; it is filled through dataBuilder() rather than
   * a setter.
   */
  public abstract CapabilityParameterData data();

  public static CapabilityParameter.Builder builder() {
    return new AutoValue_CapabilityParameter.Builder();
  }

  /** Builder of CapabilityParameter. */
  public abstract static class Builder {
    public abstract Builder setKey(ResourceValue value);

    public abstract Builder setName(ResourceValue value);

    public abstract Builder setEntityMatchRequired(ResourceValue value);

    public abstract Builder setShortcutMatchRequired(ResourceValue value);

    public abstract Builder setMimeType(ResourceValue value);

    public abstract Builder setRequired(ResourceValue value);

    public abstract Builder setProhibited(ResourceValue value);

    /**
     * Hands out the nested builder for data, so callers set the path pattern on it instead of
     * passing a finished value.
     */
    public abstract CapabilityParameterData.Builder dataBuilder();

    public abstract CapabilityParameter build();
  }
}
