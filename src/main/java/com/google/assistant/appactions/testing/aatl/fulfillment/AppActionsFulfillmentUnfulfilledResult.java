/*
 * Represents an action with no fulfillment; both constructors hand a descriptor, possibly empty,
 * to the base constructor, which does not keep it, and the type is always UNFULFILLED.
 */
package com.google.assistant.appactions.testing.aatl.fulfillment;

import com.google.android.gms.internal.aatl.zzbv;

import java.util.Optional;

/** This class represents an action that has no associated fulfillment. */
public class AppActionsFulfillmentUnfulfilledResult extends AppActionsFulfillmentResult {

  public AppActionsFulfillmentUnfulfilledResult() {
    super(Optional.empty());
  }

  public AppActionsFulfillmentUnfulfilledResult(Optional<zzbv> descriptor) {
    super(descriptor);
  }

  @Override
  public FulfillmentType getFulfillmentType() {
    return FulfillmentType.UNFULFILLED;
  }
}
