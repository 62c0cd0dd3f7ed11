package com.google.android.gms.internal.aatl;

import java.util.function.Consumer;

/**
 * Add the passed String to an InventoryEntryBuilder as a synonym.
 */
public final class WordSetAdder implements Consumer {
  public final InventoryEntryBuilder words;

  @Override
  public final void accept(Object obj) {
    InventoryEntryBuilder inventoryEntryBuilder = words;
    String key = (String) obj;
    inventoryEntryBuilder.getSynonymsBuilder().addValue(key);
  }

  public WordSetAdder(InventoryEntryBuilder words) {
    this.words = words;
  }
}
