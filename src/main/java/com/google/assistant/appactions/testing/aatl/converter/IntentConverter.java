/*
 * Converts intents in both directions, and through the nested TriggerConverter keeps raw query
 * patterns and, optionally, trigger phrases parsed from them. Each constructor registers the new
 * IntentConverter with its TriggerConverter, which reads the enable flag through it at conversion
 * time, so a TriggerConverter used before that registration has a null intentConverter. Forward
 * conversion always copies the raw patterns and replaces the phrases only when the flag is on and
 * every pattern parses. Backward conversion copies stored patterns when there are any and
 * otherwise rebuilds them from the phrases.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.common.collect.ImmutableList;
import android.util.Log;

import com.google.android.gms.internal.aatl.zzaj;
import com.google.android.gms.internal.aatl.zzan;
import com.google.android.gms.internal.aatl.zzbg;
import com.google.android.gms.internal.aatl.zzbh;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzgc;
import com.google.android.gms.internal.aatl.zzgf;
import com.google.android.gms.internal.aatl.zzgg;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParser;

import java.util.Optional;
import java.util.stream.Collectors;

class IntentConverter extends AutoConverter_IntentConverter {
  private static final String TAG = "IntentConverter";

  /**
   * A flag to enable the conversion of trigger phrases.
   *
   * <p>Use getter/setter instead of accessing this variable directly. Namely, {@link
   * #getEnableTriggerPhrases}
   */
  private Optional<Boolean> enableTriggerPhrases = Optional.of(false);

  /**
   * Falls back to false if the Optional is empty; with the initial value it returns false until
   * the setter is called.
   */
  boolean getEnableTriggerPhrases() {
    return enableTriggerPhrases.orElse(false);
  }

  public void setEnableTriggerPhrases(boolean enableTriggerPhrases) {
    this.enableTriggerPhrases = Optional.of(enableTriggerPhrases);
  }

  IntentConverter(
      ParameterConverter parameterConverter,
      TriggerConverter triggerConverter,
      EntitySetReferenceConverter entitySetReferenceConverter) {
    super(parameterConverter, triggerConverter, entitySetReferenceConverter);
    // Hands out this before construction finishes; the trigger converter only stores the
    // reference.
    triggerConverter.setIntentConverter(this);
  }

  private IntentConverter(
      Converter<zzan, zzgc> parameterConverter,
      Converter<zzbh, zzgg> triggerConverter,
      Converter<zzaj, zzfo> entitySetReferenceConverter) {
    super(parameterConverter, triggerConverter, entitySetReferenceConverter);
    ((TriggerConverter) triggerConverter).setIntentConverter(this);
  }

  static class TriggerConverter extends AutoConverter_IntentConverter_TriggerConverter {
    private final TriggerPhraseParser triggerPhraseParser;
    private IntentConverter intentConverter;

    TriggerConverter(TriggerPhraseParser triggerPhraseParser) {
      this.triggerPhraseParser = triggerPhraseParser;
    }

    @Override
    void doBackward_triggerPhrase(zzgg to, zzbg builder) {
      // Clear the builder first so the values are not appended twice.
      builder.zzb();
      // A nonzero zza count means raw patterns are present and copied as-is; only at zero are
      // patterns rebuilt from the phrase list through the parser.
      if (to.zza() != 0) {
        builder.zza(to.zzf());
      } else {
        // Fall back to query patterns rebuilt from the parsed phrases.
        builder.zza(
            to.zzg().stream()
                .map(triggerPhraseParser::getQueryPattern)
                .collect(Collectors.toList()));
      }
    }

    @Override
    void doForward_queryPatterns(zzbh from, zzgf triggerBuilder) {
      // Repeated fields are cumulative, so clear the builder first.
      triggerBuilder.zzc();
      triggerBuilder.zza(from.zze());

      // The flag is read on each call, so changing it affects later conversions without rebuilding
      // anything.
      if (intentConverter.getEnableTriggerPhrases()) {
        try {
          // Phrases go into a separate list first so that a failure on any pattern leaves the
          // builder's phrase field untouched.
          ImmutableList.Builder phraseListBuilder = new ImmutableList.Builder<>();
          for (String rawQueryPattern : from.zze()) {
            phraseListBuilder.add(triggerPhraseParser.getTriggerPhrase(rawQueryPattern));
          }
          // Cleared only after every pattern has parsed, just before the new list is added.
          triggerBuilder.zzd();
          triggerBuilder.zzb(phraseListBuilder.build());
        } catch (RuntimeException e) {
          // On failure the raw patterns set above remain and the earlier phrase field is kept.
          Log.e(TAG, "Could not parse trigger phrases. Will only preserve string query patterns.", e);
        }
      }
    }

    public void setIntentConverter(IntentConverter intentConverter) {
      this.intentConverter = intentConverter;
    }
  }
}
