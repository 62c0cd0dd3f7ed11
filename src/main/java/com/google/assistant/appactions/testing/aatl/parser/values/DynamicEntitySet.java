package com.google.assistant.appactions.testing.aatl.parser.values;

/**
 * Record for a dynamic entity set. It has no properties.
 */
public abstract class DynamicEntitySet {

  public static Builder builder() {
    return new AutoValue_DynamicEntitySet.Builder();
  }

  /** Builder for DynamicEntitySet. */
  public abstract static class Builder {
    /**
     * With no properties to set, every built instance carries the same content.
     */
    public abstract DynamicEntitySet build();
  }
}
