package com.google.assistant.appactions.testing.aatl.fulfillment;

import com.google.android.gms.internal.aatl.zzbv;

import java.util.Optional;

/** Creates the matching AppActionsFulfillmentResult for each fulfillment mode. */
public enum FulfillmentResults {
  /** An action corresponding to firing an intent on the app. */
  DEEPLINK {
    @Override
    public AppActionsFulfillmentResult createFulfillmentResult(Optional<zzbv> descriptor) {
      // Throws if the descriptor is empty or its string is not a valid intent URI.
      return new AppActionsFulfillmentIntentResult(descriptor);
    }
  },

  /** The unspecified fulfillment mode. */
  FULFILLMENT_MODE_UNSPECIFIED {
    @Override
    public AppActionsFulfillmentResult createFulfillmentResult(Optional<zzbv> descriptor) {
      // Accepts an empty descriptor.
      return new AppActionsFulfillmentUnfulfilledResult(descriptor);
    }
  },

  /** An action corresponding to running some service on the app. */
  APP_ACTIONS_SERVICE {
    @Override
    public AppActionsFulfillmentResult createFulfillmentResult(Optional<zzbv> descriptor) {
      // Requires a present descriptor whose string holds the query parameters.
      return new AppActionsFulfillmentServiceResult(descriptor);
    }
  };

  /**
   * Each mode builds one result class: DEEPLINK gives INTENT, APP_ACTIONS_SERVICE gives SERVICE,
   * and the unspecified mode gives UNFULFILLED.
   */
  public abstract AppActionsFulfillmentResult createFulfillmentResult(Optional<zzbv> descriptor);
}
