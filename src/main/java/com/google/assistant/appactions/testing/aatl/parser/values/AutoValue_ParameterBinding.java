/*
 * Holds a parameter name and value, each optional, built through the nested Builder and compared,
 * hashed and printed by both fields.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_ParameterBinding extends ParameterBinding {

  private final Optional<ResourceValue> parameterName;

  private final Optional<ResourceValue> value;

  private AutoValue_ParameterBinding(
      Optional<ResourceValue> parameterName,
      Optional<ResourceValue> value) {
    this.parameterName = parameterName;
    this.value = value;
  }

  @Override
  public Optional<ResourceValue> parameterName() {
    return parameterName;
  }

  @Override
  public Optional<ResourceValue> value() {
    return value;
  }

  @Override
  public String toString() {
    return "ParameterBinding{"
        + "parameterName=" + parameterName + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ParameterBinding counts, so equality follows the accessors rather than the concrete
    // class.
    if (o instanceof ParameterBinding) {
      ParameterBinding that = (ParameterBinding) o;
      return (this.parameterName.equals(that.parameterName()))
           && (this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields empty each Optional hashes to 0, so the result is 1000003 * 1000003, which
    // wraps in int arithmetic to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.parameterName.hashCode();
    h$ *= 1000003;
    h$ ^= this.value.hashCode();
    return h$;
  }

  static final class Builder extends ParameterBinding.Builder {
    /**
     * Starting empty lets build() pass the fields straight through with no null handling.
     */
    private Optional<ResourceValue> parameterName = Optional.empty();
    private Optional<ResourceValue> value = Optional.empty();
    @Override
    public ParameterBinding.Builder setParameterName(ResourceValue parameterName) {
      // Optional.of throws NullPointerException on null, so an absent name is expressed by
      // skipping this setter; a second call replaces the first value.
      this.parameterName = Optional.of(parameterName);
      return this;
    }
    @Override
    public ParameterBinding.Builder setValue(ResourceValue value) {
      this.value = Optional.of(value);
      return this;
    }
    @Override
    public ParameterBinding build() {
      return new AutoValue_ParameterBinding(
          this.parameterName,
          this.value);
    }
  }

}
