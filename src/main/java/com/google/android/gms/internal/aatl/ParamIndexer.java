/*
 * Applied to each ServiceLabel of one TraceEntry: a valid label becomes a ServiceEvent carrying
 * the entry's kind plus the label's value and name, and every label is entered in the index under
 * its name.
 */
package com.google.android.gms.internal.aatl;

import java.util.function.Consumer;

/**
 * Emits a ServiceEvent to target for each valid ServiceLabel and indexes every label's name
 * in this IndexMap.
 */
public final class ParamIndexer implements Consumer {
  public final EventSink target;
  public final TraceEntry source;
  public final IndexMap index;
  public final String prefix;

  @Override 
  public final void accept(Object obj) {
    EventSink eventSink = target;
    TraceEntry item = source;
    IndexMap indexMap = index;
    String prefixString = prefix;
    ServiceLabel field = (ServiceLabel) obj;

    if (field.isValid()) {
      ServiceEventBuilder event = ServiceEvent.newBuilder();
      event.setKind(item.getKind());
      event.setValue(field.getValue());
      event.setName(field.getName());
      eventSink.emit(event.build());
    }
    // Indexing does not depend on the validity check, so an invalid label "size" emits no event
    // yet still maps "size" to Binding.of(prefix, kind).
    indexMap.put(field.getName(), Binding.of(prefixString, item.getKind()));
  }

  public ParamIndexer(EventSink target, TraceEntry source, IndexMap index, String prefix) {
    this.target = target;
    this.source = source;
    this.index = index;
    this.prefix = prefix;
  }
}
