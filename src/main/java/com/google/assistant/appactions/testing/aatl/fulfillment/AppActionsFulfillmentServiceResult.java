package com.google.assistant.appactions.testing.aatl.fulfillment;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.aatl.zzbv;

import java.util.Optional;

/** A fulfillment to call a given service and parameters. */
public class AppActionsFulfillmentServiceResult extends AppActionsFulfillmentResult {
  private static final String NAME_KEY = "name";
  private static final String IDENTIFIER_KEY = "identifier";

  /**
   * Parameters live as string extras of this intent. getName and getIdentifier read the "name" and
   * "identifier" keys among them.
   */
  private final Intent intent = new Intent();

  /**
   * Creates a service fulfillment result from a descriptor whose string is the service fulfillment
   * url; its query parameters become the parameters of this result.
   */
  AppActionsFulfillmentServiceResult(Optional<zzbv> descriptor) {
    super(descriptor);
    // The descriptor must be present, or get() throws NoSuchElementException.
    ImmutableMap<String, String> params = fetchUrlParams(descriptor.get().zzb());
    // Names and values come percent-encoded from the expanded template.
    params.entrySet().forEach(e -> intent.putExtra(Uri.decode(e.getKey()), Uri.decode(e.getValue())));
  }

  private ImmutableMap<String, String> fetchUrlParams(String rawUrl) {
    // Uses the piece after '?' as the query, splits it at '&', then each pair at '='. For example,
    // "x?name=Foo&identifier=bar" gives name -> Foo and identifier -> bar.
    Iterable<String> splitUrl = Splitter.on(CharMatcher.is('?')).split(rawUrl);
    String paramString = Iterables.get(splitUrl, 1);
    return ImmutableMap.copyOf(Splitter.on(CharMatcher.is('&')).trimResults(CharMatcher.whitespace()).withKeyValueSeparator('=').split(paramString));
  }

  @Override
  public FulfillmentType getFulfillmentType() {
    return FulfillmentType.SERVICE;
  }

  /** Get the name of the service to call. */
  public String getName() {
    return intent.getStringExtra(NAME_KEY);
  }

  /** Get the identifier of the service to call. */
  public String getIdentifier() {
    return intent.getStringExtra(IDENTIFIER_KEY);
  }

  /** Get a string type of the parameter with `key` . */
  public String getStringParam(String key) {
    return intent.getStringExtra(key);
  }

  /** Get all parameters. */
  public Bundle getParams() {
    // With no parameters, no extras were put, and Intent.getExtras() returns null.
    return intent.getExtras();
  }
}
