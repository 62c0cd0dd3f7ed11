package com.google.assistant.appactions.testing.aatl.fulfillment;

import com.google.common.base.VerifyException;
import android.content.Intent;

import com.google.android.gms.internal.aatl.zzbv;

import java.net.URISyntaxException;
import java.util.Optional;

/** A fulfillment to execute a given Intent. */
public class AppActionsFulfillmentIntentResult extends AppActionsFulfillmentResult {

  private final Intent intent;

  /** Creates an intent fulfillment result by parsing the descriptor's string as an intent URI. */
  AppActionsFulfillmentIntentResult(Optional<zzbv> descriptor) {
    // The descriptor must be present, or get() throws NoSuchElementException. A malformed intent
    // URI is rethrown as VerifyException with the cause kept.
    super(descriptor);
    try {
      intent = Intent.parseUri(descriptor.get().zzb(), 0);
    } catch (URISyntaxException e) {
      throw new VerifyException(e);
    }
  }

  @Override
  public FulfillmentType getFulfillmentType() {
    return FulfillmentType.INTENT;
  }

  public Intent getIntent() {
    return intent;
  }
}
