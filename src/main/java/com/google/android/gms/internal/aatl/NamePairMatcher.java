/*
 * Predicate keeping a Binding only when both its key and its type equal the stored pair.
 */
package com.google.android.gms.internal.aatl;

import java.util.function.Predicate;

/**
 * Filter a Binding by key and type.
 */
public final class NamePairMatcher implements Predicate {
  public final String key;
  public final String type;

  @Override
  public final boolean test(Object obj) {
    Binding binding = (Binding) obj;
    // Case-sensitive on both sides; in FulfillmentResolver the type compared is the requested
    // option.
    return binding.getKey().equals(key) && binding.getType().equals(type);
  }
  
  public NamePairMatcher(String key, String type) {
    this.key = key;
    this.type = type;
  }
}
