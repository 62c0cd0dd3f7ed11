/*
 * Immutable value implementation of ResourceUrl that requires a non-null name and type at
 * construction. Equality and hashing use both fields, so instances with the same name and type can
 * stand in for each other as map or set keys.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

import com.google.android.gms.internal.aatl.ValueType;


final class AutoValue_ResourceUrl extends ResourceUrl {

  private final String name;

  private final ValueType type;

  AutoValue_ResourceUrl(
      String name,
      ValueType type) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public ValueType type() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ResourceUrl and compares through its accessors rather than its fields.
    if (o instanceof ResourceUrl) {
      ResourceUrl that = (ResourceUrl) o;
      return (this.name.equals(that.name()))
           && (this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and then xoring in its hash, so the result
    // depends on both fields.
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ResourceUrl{"
         + "name=" + name + ", "
         + "type=" + type
        + "}";
  }
}
