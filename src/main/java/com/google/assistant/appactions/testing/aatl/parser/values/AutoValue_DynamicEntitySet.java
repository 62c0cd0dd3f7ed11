/*
 * Holds a value with no fields, so every instance equals any other DynamicEntitySet and all
 * instances share hash code 1.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

final class AutoValue_DynamicEntitySet extends DynamicEntitySet {

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // With no fields to compare, the type check alone decides equality.
    if (o instanceof DynamicEntitySet) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }

  @Override
  public String toString() {
    return "DynamicEntitySet{"
        + "}";
  }

  private AutoValue_DynamicEntitySet() {
  }

  static final class Builder extends DynamicEntitySet.Builder {
    Builder() {
    }
    @Override
    public DynamicEntitySet build() {
      return new AutoValue_DynamicEntitySet(
          );
    }
  }

}
