/*
 * Enters one InventoryEntry into the IndexMap under its lowercased text and under each lowercased
 * non-empty synonym.
 */
package com.google.android.gms.internal.aatl;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * Enter an InventoryEntry using the lower case of its text and synonyms as keys.
 */
public final class LowerCaseIndexer implements Consumer {
  public final IndexMap index;

  @Override
  public final void accept(Object obj) {
    IndexMap indexMap = index;
    InventoryEntry item = (InventoryEntry) obj;

    boolean empty = item.getText().isEmpty();
    if (!empty) {
      indexMap.put(item.getText().toLowerCase(Locale.US), item);
    }
    // Synonyms map to the same entry, e.g. text "Pizza" with synonyms "" and "Pie" gives keys
    // "pizza" and "pie"; empty text is skipped above.
    item.getSynonyms().stream().filter(NonEmptyStringFilter.INSTANCE).map(LowerCaseFunction.INSTANCE).forEach(new IndexKeyConsumer(indexMap, item));
  }
  
  public LowerCaseIndexer(IndexMap index) {
    this.index = index;
  }
}
