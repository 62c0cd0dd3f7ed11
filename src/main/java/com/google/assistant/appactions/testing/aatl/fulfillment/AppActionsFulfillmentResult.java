package com.google.assistant.appactions.testing.aatl.fulfillment;

import com.google.android.gms.internal.aatl.zzbv;

import java.util.Optional;

/**
 * A base class to represent parsed fulfillment results. It is an abstract class to be extended by
 * fulfillment type specific classes.
 */
public abstract class AppActionsFulfillmentResult {
  /**
   * The descriptor is accepted but not stored; subclasses read it in their own constructors.
   */
  AppActionsFulfillmentResult(Optional<zzbv> descriptor) {}

  /** Returns the fulfillment type for this action. */
  public abstract FulfillmentType getFulfillmentType();
}
