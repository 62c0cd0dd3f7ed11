/*
 * Value type for a capability fulfillment that launches an intent. It holds optional ResourceValue
 * properties such as action, target class and package, URL template and data, an optional zzajy
 * fulfillment mode, and ordered lists of capability parameters and ShortcutExtra entries.
 * builder() returns AutoValue_CapabilityIntent.Builder; the add methods append to the lists
 * through the abstract list-builder accessors.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.aatl.zzajy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * A CapabilityIntent indicates a fulfillment for a Capability that is based on
 * an intent. This represents the activity to invoke.
 */
public abstract class CapabilityIntent {

  public abstract Optional<ResourceValue> id();

  public abstract Optional<ResourceValue> action();

  public abstract Optional<ResourceValue> targetClass();

  public abstract Optional<ResourceValue> targetPackage();

  /**
   * The only property here that is typed zzajy rather than ResourceValue; it is set through
   * setFulfillmentMode.
   */
  public abstract Optional<zzajy> fulfillmentMode();

  public abstract Optional<ResourceValue> supportsForegroundAppInteraction();

  public abstract Optional<ResourceValue> urlTemplate();

  public abstract Optional<ResourceValue> data();

  public abstract ImmutableList<CapabilityParameter> capabilityParameterList();

  public abstract ImmutableList<ShortcutExtra> extraList();

  public static CapabilityIntent.Builder builder() {
    return new AutoValue_CapabilityIntent.Builder();
  }

  /** Builder for CapabilityIntent. */
  public abstract static class Builder {
    public abstract Builder setId(ResourceValue value);

    public abstract Builder setAction(ResourceValue value);

    public abstract Builder setTargetClass(ResourceValue value);

    public abstract Builder setTargetPackage(ResourceValue value);

    public abstract Builder setFulfillmentMode(zzajy value);

    public abstract Builder setSupportsForegroundAppInteraction(ResourceValue value);

    /**
     * Unlike the other builder members, this is a getter, so code filling the builder can check
     * whether a URL template was already set before calling build().
     */
    public abstract Optional<ResourceValue> urlTemplate();

    public abstract Builder setUrlTemplate(ResourceValue value);

    public abstract Builder setData(ResourceValue value);

    public abstract ImmutableList.Builder<CapabilityParameter> capabilityParameterListBuilder();

    public abstract ImmutableList.Builder<ShortcutExtra> extraListBuilder();

    public abstract CapabilityIntent build();

    /**
     * Appends through capabilityParameterListBuilder() and returns this for chaining; parameters
     * keep insertion order.
     */
    public Builder addCapabilityParameter(CapabilityParameter value) {
      capabilityParameterListBuilder().add(value);
      return this;
    }

    /**
     * Appends to the extras list, which is separate from the parameter list, and returns this.
     */
    public Builder addExtra(ShortcutExtra value) {
      extraListBuilder().add(value);
      return this;
    }
  }
}
