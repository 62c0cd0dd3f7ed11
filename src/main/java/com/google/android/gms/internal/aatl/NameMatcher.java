/*
 * Predicate keeping InventoryEntry objects whose action name equals the stored name.
 */
package com.google.android.gms.internal.aatl;

import java.util.function.Predicate;

/**
 * Filter an InventoryEntry by action name.
 */
public final class NameMatcher implements Predicate {
  public final String name;

  @Override
  public final boolean test(Object obj) {
    InventoryEntry inventoryEntry = (InventoryEntry) obj;
    // Exact, case-sensitive match; FulfillmentResolver passes it the requested action name.
    return inventoryEntry.getActionName().equals(name);
  }
  
  public NameMatcher(String name) {
    this.name = name;
  }
}
