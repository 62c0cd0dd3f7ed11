package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.common.collect.ImmutableMap;
import com.google.android.gms.internal.aatl.zzaap;
import com.google.android.gms.internal.aatl.zzhz;

import java.util.Optional;

/**
 * Util class that maps error code names to the message references used when
 * reporting errors to users.
 */
public final class ErrorCodeToMessageReferenceMapper {

  private static final ImmutableMap<String, zzaap> NAME_TO_MESSAGE_REFERENCE;

  static {
    // The shared message map goes in first, followed by one extra entry keyed by an enum
    // constant's name.
    ImmutableMap.Builder<String, zzaap> mapBuilder = new ImmutableMap.Builder<>();
    mapBuilder.putAll(ErrorMessages.getMap());
    mapBuilder.put(zzhz.INVALID_WEB_FULFILLMENT_EMPTY_TEMPLATES.name(),
        ErrorMessages.INVALID_FULFILLMENT_ERROR);
    NAME_TO_MESSAGE_REFERENCE = mapBuilder.buildOrThrow();
  }

  // Use utility methods only
  ErrorCodeToMessageReferenceMapper() {}

  public static Optional<zzaap> getMessageReference(zzhz errorCode) {
    // Keys are zzhz constant names, so a code with no entry yields Optional.empty(). A null
    // errorCode throws NullPointerException at name().
    zzaap messageReference = NAME_TO_MESSAGE_REFERENCE.get(errorCode.name());
    return Optional.ofNullable(messageReference);
  }
}
