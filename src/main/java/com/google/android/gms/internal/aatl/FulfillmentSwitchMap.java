package com.google.android.gms.internal.aatl;

/** Marker type of the package-private builder constructors of the fulfillment messages. */
final class FulfillmentSwitchMap {
  private FulfillmentSwitchMap() {}
}
