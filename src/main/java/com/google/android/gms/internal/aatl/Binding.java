package com.google.android.gms.internal.aatl;

/** A parameter binding: a key and the type it is bound to. */
public final class Binding {
  private final String key;
  private final String type;

  private Binding(String key, String type) {
    this.key = key;
    this.type = type;
  }

  public static Binding of(String key, String type) {
    return new Binding(key, type);
  }

  public String getKey() {
    return key;
  }

  public String getType() {
    return type;
  }
}
