/*
 * Stores an immutable CapabilityBinding value: an optional capability name and value around a
 * required ParameterBinding. The nested Builder keeps both optionals empty until set and offers
 * the ParameterBinding only through a lazily obtained ParameterBinding.Builder. build() builds
 * that nested builder, or a ParameterBinding built from a fresh builder when none was requested,
 * so the field is never null. equals, hashCode and toString cover all three fields.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_CapabilityBinding extends CapabilityBinding {

  private final Optional<ResourceValue> capabilityName;

  /**
   * Not wrapped in Optional, so every built binding carries one; equality and hashing then depend
   * on ParameterBinding's own equals and hashCode.
   */
  private final ParameterBinding parameterBinding;

  private final Optional<ResourceValue> value;

  private AutoValue_CapabilityBinding(
      Optional<ResourceValue> capabilityName,
      ParameterBinding parameterBinding,
      Optional<ResourceValue> value) {
    this.capabilityName = capabilityName;
    this.parameterBinding = parameterBinding;
    this.value = value;
  }

  @Override
  public Optional<ResourceValue> capabilityName() {
    return capabilityName;
  }

  @Override
  public ParameterBinding parameterBinding() {
    return parameterBinding;
  }

  @Override
  public Optional<ResourceValue> value() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityBinding) {
      CapabilityBinding that = (CapabilityBinding) o;
      return (this.capabilityName.equals(that.capabilityName()))
           && (this.parameterBinding.equals(that.parameterBinding()))
           && (this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= capabilityName.hashCode();
    h$ *= 1000003;
    h$ ^= parameterBinding.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CapabilityBinding{"
        + "capabilityName=" + capabilityName + ", "
        + "parameterBinding=" + parameterBinding + ", "
        + "value=" + value
        + "}";
  }

  static final class Builder extends CapabilityBinding.Builder {

    private Optional<ResourceValue> capabilityName = Optional.empty();

    private ParameterBinding parameterBinding;

    private ParameterBinding.Builder parameterBindingBuilder;

    private Optional<ResourceValue> value = Optional.empty();

    @Override
    public CapabilityBinding build() {
      // A requested nested builder wins over a held value, even if nothing was set on it;
      // otherwise an unset field gets ParameterBinding.builder().build(). Any failure of that
      // nested build() surfaces here.
      if (parameterBindingBuilder != null) {
        this.parameterBinding = parameterBindingBuilder.build();
      } else if (this.parameterBinding == null) {
        this.parameterBinding = ParameterBinding.builder().build();
      }
      return new AutoValue_CapabilityBinding(capabilityName, parameterBinding, value);
    }

    @Override
    public ParameterBinding.Builder parameterBindingBuilder() {
      // Returns the same ParameterBinding.Builder on each call, so settings made through separate
      // calls combine; changes made after a build() affect only later builds, not the binding
      // already built.
      if (parameterBindingBuilder == null) {
        parameterBindingBuilder = ParameterBinding.builder();
      }
      return parameterBindingBuilder;
    }

    @Override
    public CapabilityBinding.Builder setCapabilityName(ResourceValue capabilityName) {
      // Optional.of throws NullPointerException on null; a repeated call keeps only the last name.
      this.capabilityName = Optional.of(capabilityName);
      return this;
    }

    @Override
    public CapabilityBinding.Builder setValue(ResourceValue value) {
      this.value = Optional.of(value);
      return this;
    }

  }

}
