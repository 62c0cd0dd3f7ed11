package com.google.assistant.appactions.testing.aatl.converter.customintent;

import com.google.re2j.Pattern;
import com.google.android.gms.internal.aatl.zzgc;
import com.google.android.gms.internal.aatl.zzgi;
import com.google.android.gms.internal.aatl.zzgj;
import com.google.android.gms.internal.aatl.zzgk;
import com.google.android.gms.internal.aatl.zzgl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Parses trigger phrases of custom intents and builds query patterns from them. */
public class TriggerPhraseParser {
  // A pattern matching a dollar sign followed by a letter.
  private static final Pattern UNESCAPED_DOLLAR_SIGN = Pattern.compile("\\$[a-zA-Z]");

  private final TriggerPhraseTokenParser tokenParser;

  /** Returns a trigger phrase built from the tokens of the raw trigger phrase. */
  public zzgl getTriggerPhrase(String rawTriggerPhrase) {
    List<TriggerPhraseParseGraph.Token> tokens = tokenParser.parseTokens(rawTriggerPhrase);
    zzgi triggerBuilder = zzgl.zza();
    for (TriggerPhraseParseGraph.Token token : tokens) {
      triggerBuilder.zza(buildPart(token));
    }
    return triggerBuilder.zzo();
  }

  /** Returns a query pattern representation from trigger phrase. */
  public String getQueryPattern(zzgl triggerPhrase) {
    StringBuilder res = new StringBuilder();
    for (zzgk part : triggerPhrase.zzd()) {
      // Parts with an empty zzd() are written as escaped text; any other part becomes a "$"
      // reference, e.g. zzd() "city" gives "$city".
      if (part.zzd().isEmpty()) {
        res.append(convertPartWithoutParameter(part));
      } else {
        res.append("$").append(part.zzd());
      }
    }
    return res.toString();
  }

  /** Returns a query pattern representation from trigger phrase and parameter map. */
  public String getQueryPattern(List<zzgc> agaParameters, zzgl triggerPhrase) {
    Map<String, String> parameterNameToType = getParameterMap(agaParameters);
    StringBuilder res = new StringBuilder();
    for (zzgk part : triggerPhrase.zzd()) {
      if (part.zzd().isEmpty()) {
        res.append(convertPartWithoutParameter(part));
      } else {
        // The type comes from the parameter list. For example, city of type Text gives
        // "$Text:city". A name missing from the list appends "null" as the type, giving
        // "$null:city".
        res.append("$").append(parameterNameToType.get(part.zzd())).append(':').append(part.zzd());
      }
    }
    return res.toString();
  }

  private static Map<String, String> getParameterMap(List<zzgc> parameters) {
    Map<String, String> nameToType = new HashMap<>();
    for (zzgc parameter : parameters) {
      // A repeated parameter name keeps the type of its last occurrence.
      nameToType.put(parameter.zze(), parameter.zzf());
    }
    return nameToType;
  }

  /**
   * Returns a query string from a pure-text part. Doubles every backslash and escapes each "$"
   * that is followed by a letter.
   */
  private static String convertPartWithoutParameter(zzgk part) {
    // Backslashes are doubled before "$" is escaped, so the backslash added for "$" is not doubled
    // again. For example, "a\b $x" becomes "a\\b \$x".
    String text = part.zze().replace("\\", "\\\\");
    return UNESCAPED_DOLLAR_SIGN.matcher(text).replaceAll("\\\\$0");
  }

  private zzgk buildPart(TriggerPhraseParseGraph.Token token) {
    switch (token.getType()) {
      case TEXT:
        zzgj partBuilder = zzgk.zza();
        partBuilder.zzb(token.getValue());
        return partBuilder.zzo();
      case PARAMETER:
        zzgj parameterBuilder = zzgk.zza();
        // A parameter part carries empty text, so only its name reaches the query pattern.
        parameterBuilder.zzb("");
        parameterBuilder.zza(token.getValue());
        return parameterBuilder.zzo();
      // Only TEXT and PARAMETER tokens can become parts; any other type stops the whole phrase.
      default:
        throw new UnsupportedOperationException(
            "Invalid token type: " + String.valueOf(token.getType()));
    }
  }

  /**
   * Package-private; instances are made through TriggerPhraseParser_Factory.
   */
  TriggerPhraseParser(TriggerPhraseTokenParser tokenParser) {
    this.tokenParser = tokenParser;
  }
}
