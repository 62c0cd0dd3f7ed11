package com.google.android.gms.internal.aatl;

/** A fulfillment message type that is only passed along; none of its fields are read. */
public final class TraceRecord {
  private TraceRecord() {}
}
