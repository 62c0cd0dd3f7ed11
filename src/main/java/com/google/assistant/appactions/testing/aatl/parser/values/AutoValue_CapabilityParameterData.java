/*
 * Holds an immutable value with a single optional ResourceValue, pathPattern, and builds it
 * through the nested Builder; equals, hashCode and toString depend only on that field.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_CapabilityParameterData extends CapabilityParameterData {

  private final Optional<ResourceValue> pathPattern;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityParameterData) {
      CapabilityParameterData that = (CapabilityParameterData) o;
      return this.pathPattern.equals(that.pathPattern());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // An unset pathPattern is Optional.empty(), whose hash is 0, so the result is (1 * 1000003) ^
    // 0 = 1000003.
    h$ ^= pathPattern.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CapabilityParameterData{"
        + "pathPattern=" + pathPattern
        + "}";
  }

  private AutoValue_CapabilityParameterData(
      Optional<ResourceValue> pathPattern) {
    this.pathPattern = pathPattern;
  }

  @Override
  public Optional<ResourceValue> pathPattern() {
    return pathPattern;
  }

  static final class Builder extends CapabilityParameterData.Builder {
    private Optional<ResourceValue> pathPattern = Optional.empty();
    Builder() {
    }
    @Override
    public CapabilityParameterData.Builder setPathPattern(ResourceValue pathPattern) {
      // Optional.of rejects null with NullPointerException, and skipping this call leaves
      // pathPattern empty.
      this.pathPattern = Optional.of(pathPattern);
      return this;
    }
    @Override
    public CapabilityParameterData build() {
      // Each call creates a new instance from the current pathPattern, so the builder stays usable
      // afterwards.
      return new AutoValue_CapabilityParameterData(
          this.pathPattern);
    }
  }

}
