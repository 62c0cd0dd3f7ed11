/*
 * Holds an immutable capability parameter: seven optional ResourceValue fields plus one nested
 * CapabilityParameterData value. The nested Builder collects values through setters and a data
 * builder that is created on first request. build() settles the data field before calling the
 * private constructor. equals, hashCode and toString cover the same eight fields in the same
 * order.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * Final; every accessor returns the stored reference unchanged.
 */
final class AutoValue_CapabilityParameter extends CapabilityParameter {

  private final Optional<ResourceValue> name;
  private final Optional<ResourceValue> key;
  private final Optional<ResourceValue> mimeType;
  private final Optional<ResourceValue> required;
  private final Optional<ResourceValue> shortcutMatchRequired;
  private final Optional<ResourceValue> entityMatchRequired;
  private final Optional<ResourceValue> prohibited;
  /**
   * Not wrapped in Optional: build() always supplies one, either from dataBuilder() or from an
   * untouched CapabilityParameterData builder.
   */
  private final CapabilityParameterData data;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CapabilityParameter and compares field by field through its accessors; data is
    // compared with CapabilityParameterData's own equals.
    if (o instanceof CapabilityParameter) {
      CapabilityParameter that = (CapabilityParameter) o;
      return this.name.equals(that.name())
          && this.key.equals(that.key())
          && this.mimeType.equals(that.mimeType())
          && this.required.equals(that.required())
          && this.shortcutMatchRequired.equals(that.shortcutMatchRequired())
          && this.entityMatchRequired.equals(that.entityMatchRequired())
          && this.prohibited.equals(that.prohibited())
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs each field's hash in the same order equals uses, with int
    // overflow wrapping, so parameters that are equal get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= mimeType.hashCode();
    h$ *= 1000003;
    h$ ^= required.hashCode();
    h$ *= 1000003;
    h$ ^= shortcutMatchRequired.hashCode();
    h$ *= 1000003;
    h$ ^= entityMatchRequired.hashCode();
    h$ *= 1000003;
    h$ ^= prohibited.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // data prints through its own toString, so its pathPattern appears inline inside this string.
    return "CapabilityParameter{"
        + "name=" + name
        + ", key=" + key
        + ", mimeType=" + mimeType
        + ", required=" + required
        + ", shortcutMatchRequired=" + shortcutMatchRequired
        + ", entityMatchRequired=" + entityMatchRequired
        + ", prohibited=" + prohibited
        + ", data=" + data
        + "}";
  }

  /**
   * Private and reached only through Builder.build(), which ensures data is non-null.
   */
  private AutoValue_CapabilityParameter(
      Optional<ResourceValue> name,
      Optional<ResourceValue> key,
      Optional<ResourceValue> mimeType,
      Optional<ResourceValue> required,
      Optional<ResourceValue> shortcutMatchRequired,
      Optional<ResourceValue> entityMatchRequired,
      Optional<ResourceValue> prohibited,
      CapabilityParameterData data) {
    this.name = name;
    this.key = key;
    this.mimeType = mimeType;
    this.required = required;
    this.shortcutMatchRequired = shortcutMatchRequired;
    this.entityMatchRequired = entityMatchRequired;
    this.prohibited = prohibited;
    this.data = data;
  }

  @Override
  public Optional<ResourceValue> name() {
    return name;
  }

  @Override
  public Optional<ResourceValue> key() {
    return key;
  }

  @Override
  public Optional<ResourceValue> mimeType() {
    return mimeType;
  }

  @Override
  public Optional<ResourceValue> required() {
    return required;
  }

  @Override
  public Optional<ResourceValue> shortcutMatchRequired() {
    return shortcutMatchRequired;
  }

  @Override
  public Optional<ResourceValue> entityMatchRequired() {
    return entityMatchRequired;
  }

  @Override
  public Optional<ResourceValue> prohibited() {
    return prohibited;
  }

  @Override
  public CapabilityParameterData data() {
    return data;
  }

  /**
   * Each setter wraps its argument with Optional.of, which throws NullPointerException on null;
   * the last call for a field wins.
   */
  static final class Builder extends CapabilityParameter.Builder {
    private Optional<ResourceValue> name = Optional.empty();
    private Optional<ResourceValue> key = Optional.empty();
    private Optional<ResourceValue> mimeType = Optional.empty();
    private Optional<ResourceValue> required = Optional.empty();
    private Optional<ResourceValue> shortcutMatchRequired = Optional.empty();
    private Optional<ResourceValue> entityMatchRequired = Optional.empty();
    private Optional<ResourceValue> prohibited = Optional.empty();
    /**
     * Null until dataBuilder() runs; whether it is set at build() decides where data comes from.
     */
    private CapabilityParameterData.Builder dataBuilder$;
    private CapabilityParameterData data;
    Builder() {
    }
    @Override
    public CapabilityParameter.Builder setName(ResourceValue name) {
      this.name = Optional.of(name);
      return this;
    }
    @Override
    public CapabilityParameter.Builder setKey(ResourceValue key) {
      this.key = Optional.of(key);
      return this;
    }
    @Override
    public CapabilityParameter.Builder setMimeType(ResourceValue mimeType) {
      this.mimeType = Optional.of(mimeType);
      return this;
    }
    @Override
    public CapabilityParameter.Builder setRequired(ResourceValue required) {
      this.required = Optional.of(required);
      return this;
    }
    @Override
    public CapabilityParameter.Builder setShortcutMatchRequired(ResourceValue shortcutMatchRequired) {
      this.shortcutMatchRequired = Optional.of(shortcutMatchRequired);
      return this;
    }
    @Override
    public CapabilityParameter.Builder setEntityMatchRequired(ResourceValue entityMatchRequired) {
      this.entityMatchRequired = Optional.of(entityMatchRequired);
      return this;
    }
    @Override
    public CapabilityParameter.Builder setProhibited(ResourceValue prohibited) {
      this.prohibited = Optional.of(prohibited);
      return this;
    }
    @Override
    public CapabilityParameterData.Builder dataBuilder() {
      if (dataBuilder$ == null) {
        dataBuilder$ = CapabilityParameterData.builder();
      }
      return dataBuilder$;
    }
    @Override
    public CapabilityParameter build() {
      // A requested data builder is rebuilt on every build(), so changes made through it after one
      // build() show in the next. With none requested, data defaults to what an untouched
      // CapabilityParameterData builder produces, and that default is kept for later builds.
      if (dataBuilder$ != null) {
        this.data = dataBuilder$.build();
      } else if (this.data == null) {
        this.data = CapabilityParameterData.builder().build();
      }
      return new AutoValue_CapabilityParameter(
          this.name,
          this.key,
          this.mimeType,
          this.required,
          this.shortcutMatchRequired,
          this.entityMatchRequired,
          this.prohibited,
          this.data);
    }
  }

}
