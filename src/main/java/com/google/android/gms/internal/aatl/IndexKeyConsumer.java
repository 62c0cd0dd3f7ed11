package com.google.android.gms.internal.aatl;

import java.util.function.Consumer;

/**
 * Enter an item into an IndexMap under each passed String's key.
 */
public final class IndexKeyConsumer implements Consumer {
  public final IndexMap index;
  public final InventoryEntry item;

  @Override
  public final void accept(Object obj) {
    IndexMap indexMap = index;
    InventoryEntry ie = item;
    String key = (String) obj;

    indexMap.put(key, ie);
  }
  
  public IndexKeyConsumer(IndexMap index, InventoryEntry item) {
    this.index = index;
    this.item = item;
  }
}
