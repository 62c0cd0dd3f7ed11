package com.google.assistant.appactions.testing.aatl.parser.utils;

import com.google.android.gms.internal.aatl.ValueType;
import com.google.android.gms.internal.aatl.zzzg;

import java.util.Optional;

/** A class to manage resource references. */
public abstract class ResourceUrl {

  private static final String STRING_RESOURCE_PREFIX = "@string/";
  private static final String ARRAY_RESOURCE_PREFIX = "@array/";

  /** Creates a ResourceUrl from a name and a type. */
  public static ResourceUrl create(String name, ValueType type) {
    return new AutoValue_ResourceUrl(name, type);
  }

  /** Construct a ResourceUrl if the URL starts with the resource prefix. */
  public static Optional<ResourceUrl> parse(String urlString) {
    // Prefix matching is exact and case-sensitive. Any other text, such as a plain literal, yields
    // empty rather than throwing.
    if (urlString.startsWith(STRING_RESOURCE_PREFIX)) {
      return Optional.of(
          create(zzzg.zza(STRING_RESOURCE_PREFIX).zzb(urlString), ValueType.STRING));
    } else if (urlString.startsWith(ARRAY_RESOURCE_PREFIX)) {
      return Optional.of(
          create(zzzg.zza(ARRAY_RESOURCE_PREFIX).zzb(urlString), ValueType.STRING_ARRAY));
    } else {
      // Not a resource reference.
      return Optional.empty();
    }
  }

  public abstract String name();

  public abstract ValueType type();

  /**
   * Returns a {@code String} which uniquely identifies the resource URL which
   * this object represents, built from its name and its type.
   */
  public String generateResourceId() {
    // Including the type keeps a string and an array with the same name distinct.
    return name() + ":" + type().name();
  }
}
