/*
 * Fans a TraceEntry out to its items: accept casts its argument to TraceEntry and hands every
 * element of getItemsList() to a ParamIndexer holding this object's sink, index and prefix.
 */
package com.google.android.gms.internal.aatl;

import java.util.function.Consumer;

/**
 * Passes each item of a TraceEntry to a ParamIndexer for target and index.
 */
public final class ActionIndexer implements Consumer {
  public final EventSink target;
  public final IndexMap index;
  public final String prefix;

  @Override
  public final void accept(Object o) {
    EventSink eventSink = target;
    IndexMap indexMap = index;
    String prefixString = prefix;
    TraceEntry item = (TraceEntry) o;

    // One ParamIndexer serves all items of the entry, so every item is tagged with the same entry.
    item.getItemsList().stream().forEach(new ParamIndexer(eventSink, item, indexMap, prefixString));
  }
  
  public ActionIndexer(EventSink target, IndexMap index, String prefix) {
    this.target = target;
    this.index = index;
    this.prefix = prefix;
  }
}
