package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.android.gms.internal.aatl.zzaap;
import com.google.auto.value.AutoValue;

import java.util.Locale;

/**
 * Represents a client-visible error message contained within an {@code PreconditionException}.
 */
@AutoValue
public abstract class ErrorPayloadMessage {

  /** Gets the object referencing the user visible parameterized message. */
  public abstract zzaap getMessageReference();

  /** Gets the parameters used to fill in the placeholders in the message. */
  public abstract ImmutableList<String> getMessageParams();

  /** Creates an {@code ErrorPayloadMessage} for a message reference. */
  public static ErrorPayloadMessage create(zzaap messageReference, Object... messageParams) {
    // Each parameter is converted with toString(), so a null element throws NullPointerException.
    // Calling with no parameters gives an empty list.
    ImmutableList.Builder<String> params = new ImmutableList.Builder<>();
    for (Object param : messageParams) {
      params.add(param.toString());
    }

    // The count check below runs on the converted list, so it counts every element passed in.
    ImmutableList<String> stringParams = params.build();
    // The number of parameters must match the number of placeholders in the message.
    if (messageReference.zza() != stringParams.size()) {
      throw new IllegalArgumentException(
          Strings.lenientFormat(
              "Unmatched parameters to placeholders in error message %s. Expected: %s, Received: %s",
              messageReference.toString(),
              messageReference.zza(),
              stringParams.size()));
    }

    return new AutoValue_ErrorPayloadMessage(messageReference, stringParams);
  }

  /**
   * Returns a (user) localized message based on the provided locale.
   *
   * @param locale the locale to use. English is used if null or if the message is not available
   *     for it.
   */
  public String toLocalizedString(Locale locale) {
    Locale usedLocale = locale;
    // A null locale and an unavailable locale both lead to the English message.
    if (usedLocale == null || !getMessageReference().zzc(usedLocale)) {
      // Fall back to English
      usedLocale = Locale.ENGLISH;
    }

    // Parameters are passed in the order given to create(), which is the order of the
    // placeholders.
    return getMessageReference().zzb(usedLocale).format(getMessageParams().toArray(new String[0]));
  }
}
