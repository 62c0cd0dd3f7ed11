/*
 * Converts an action record of type zzaip into the builder zzem through three overridden hooks.
 * apply_label copies one value across. apply_fulfillment maps each entry's mode, URL template and
 * one further value into a list. apply_intent builds the target spec: it converts each parameter
 * to a zzgc with its entity set references, adds search results, and, when query patterns exist,
 * rewrites every `$name` in them to `$Type:name` using the types of the parameters just built. The
 * schema.org URLs for Date, Number, Text and Time are shortened to SchemaOrg_ names in both
 * parameter types and patterns.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzajq;
import com.google.android.gms.internal.aatl.zzakc;
import com.google.android.gms.internal.aatl.zzakr;
import com.google.android.gms.internal.aatl.zzakw;
import com.google.android.gms.internal.aatl.zzem;
import com.google.android.gms.internal.aatl.zzen;
import com.google.android.gms.internal.aatl.zzes;
import com.google.android.gms.internal.aatl.zzev;
import com.google.android.gms.internal.aatl.zzew;
import com.google.android.gms.internal.aatl.zzfl;
import com.google.android.gms.internal.aatl.zzfm;
import com.google.android.gms.internal.aatl.zzfn;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzga;
import com.google.android.gms.internal.aatl.zzgb;
import com.google.android.gms.internal.aatl.zzgc;
import com.google.android.gms.internal.aatl.zzgd;
import com.google.android.gms.internal.aatl.zzgf;
import com.google.android.gms.internal.aatl.zzgg;
import com.google.android.gms.internal.aatl.zzhv;
import com.google.android.gms.internal.aatl.zzhx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class FrontendActionConverter extends AutoConverter_FrontendActionConverter {

  /**
   * A name starting with this prefix counts as built-in. Any other name is treated as custom in
   * apply_intent, which changes how parameter types are chosen.
   */
  private static final String INTENT_NAME_PREFIX = "actions.intent.";

  /**
   * Only these four exact URLs are shortened. Any other type string passes through unchanged,
   * including a schema.org URL written with http or with a trailing slash.
   */
  private static final ImmutableMap<String, String> SCHEMA_ORG_TYPE_BY_SCHEMA_ORG_URL;

  static {
    // buildOrThrow rejects duplicate keys, so adding any key twice here would make class
    // initialisation fail.
    ImmutableMap.Builder schemaOrgTypes = new ImmutableMap.Builder<>();
    schemaOrgTypes.put("https://schema.org/Date", "SchemaOrg_Date");
    schemaOrgTypes.put("https://schema.org/Number", "SchemaOrg_Number");
    schemaOrgTypes.put("https://schema.org/Text", "SchemaOrg_Text");
    schemaOrgTypes.put("https://schema.org/Time", "SchemaOrg_Time");
    SCHEMA_ORG_TYPE_BY_SCHEMA_ORG_URL = schemaOrgTypes.buildOrThrow();
  }

  // Matches a `$name` parameter reference in a query pattern.
  private static final Pattern QUERY_PATTERN_PARAM_REGEX = Pattern.compile("\\$([\\S]+)");

  private static class FulfillmentModeConverter
      extends AutoEnumConverter_FrontendActionConverter_FulfillmentModeConverter {}

  private static final FulfillmentModeConverter FULFILLMENT_MODE_CONVERTER =
      new FulfillmentModeConverter();

  /**
   * Copies two values, then sets at most one of two alternatives. When zzl() holds, a zzfn built
   * from two fields of zzd() is set. Otherwise zzf() is copied, but only if it is non-empty. When
   * both are present, the zzfn wins and zzf() is dropped.
   */
  private static zzfo convertToEntitySetReference(zzajq eventRecord) {
    zzfl builder = zzfo.zzd();
    builder.zzd(eventRecord.zzg());
    builder.zzg(eventRecord.zzk());
    if (eventRecord.zzl()) {
      zzfm entityBuilder = zzfn.zza();
      entityBuilder.zzb(eventRecord.zzd().zzf());
      entityBuilder.zza(eventRecord.zzd().zze());
      builder.zze(entityBuilder);
    } else if (!eventRecord.zzf().isEmpty()) {
      builder.zzc(eventRecord.zzf());
    }
    return builder.zzo();
  }

  private static zzgc convertToV2Parameter(
      zzakr clientLogRequest, boolean isShortCapabilityName) {
    String paramName = clientLogRequest.zzf();
    String paramType;
    // For custom intents with entries, the type is the first entry's name. Otherwise the declared
    // type is used, mapped to its schema.org name where one is known.
    if (!isShortCapabilityName || clientLogRequest.zza() <= 0) {
      paramType = clientLogRequest.zzg();
      if (SCHEMA_ORG_TYPE_BY_SCHEMA_ORG_URL.containsKey(paramType)) {
        paramType = SCHEMA_ORG_TYPE_BY_SCHEMA_ORG_URL.get(paramType);
      }
    } else {
      paramType = clientLogRequest.zzc(0).zzf();
    }
    zzgb builder = zzgc.zza();
    builder.zzc(paramName);
    builder.zzd(paramType);
    // Each of the parameter's zzh() records goes through convertToEntitySetReference, and the
    // sequential stream keeps them in source order.
    builder.zza(
        (Iterable)
            clientLogRequest.zzh().stream()
                .map(FrontendActionConverter::convertToEntitySetReference)
                .collect(Collectors.toList()));
    return builder.zzo();
  }

  /**
   * Copies four values one-to-one, with no transformation.
   */
  private static zzhx convertUrlTemplate(zzakw urlTemplate) {
    zzhv builder = zzhx.zza();
    builder.zzd(urlTemplate.zze());
    builder.zzc(urlTemplate.zzi());
    builder.zzb(urlTemplate.zzg());
    builder.zza(urlTemplate.zzf());
    return builder.zzo();
  }

  /**
   * A later parameter with the same name overwrites an earlier one in the HashMap, so the last
   * type wins. getOrDefault shortens known schema.org URLs, and copyOf freezes the result.
   */
  private static ImmutableMap<String, String> createTypesByParamNameMap(zzgd targetSpec) {
    Map<String, String> map = new HashMap<>();
    for (zzgc param : targetSpec.zzg()) {
      String typeName = param.zzf();
      map.put(
          param.zze(),
          SCHEMA_ORG_TYPE_BY_SCHEMA_ORG_URL.getOrDefault(typeName, typeName));
    }
    return ImmutableMap.copyOf(map);
  }

  /**
   * Returns the schema patterns with schema.org types inserted next to parameter names. The types
   * are taken from the parameters of {@code targetSpec}; without any, the patterns are returned
   * unchanged.
   */
  private static ImmutableList<String> insertSchemaOrgTypes(
      ImmutableList<String> schemaPatterns, zzgd targetSpec) {
    ImmutableMap<String, String> typesByParamName = createTypesByParamNameMap(targetSpec);
    // With no parameters the original list is returned as is, so references keep their plain form.
    // Example: `Open $x` stays `Open $x` here, but becomes `Open $:x` once any parameter exists.
    if (typesByParamName.isEmpty()) {
      return schemaPatterns;
    }
    ImmutableList.Builder<String> newPatterns = new ImmutableList.Builder<>();
    for (int i = 0, length = schemaPatterns.size(); i < length; i++) {
      newPatterns.add(insertSchemaOrgTypes(schemaPatterns.get(i), typesByParamName));
    }
    return newPatterns.build();
  }

  @Override
  void apply_fulfillment(zzaip source, zzem target) {
    // Entries are converted in source order and set as one list on a zzen builder. The target
    // receives that builder itself, not a built value.
    ImmutableList.Builder<zzev> newFulfillments = new ImmutableList.Builder<>();
    for (zzakc oldTab : source.zzf()) {
      zzes fulfillmentBuilder = zzev.zzc();
      fulfillmentBuilder.zza(FULFILLMENT_MODE_CONVERTER.apply(oldTab.zzc()));
      fulfillmentBuilder.zzd(convertUrlTemplate(oldTab.zze()));
      fulfillmentBuilder.zzb(oldTab.zzf());
      newFulfillments.add(fulfillmentBuilder.zzo());
    }
    zzen actionListBuilder = zzew.zza();
    actionListBuilder.zza(newFulfillments.build());
    target.zza(actionListBuilder);
  }

  @Override
  void apply_intent(zzaip source, zzem target) {
    // Any name without the actions.intent. prefix counts as custom. For example,
    // actions.intent.OPEN_APP_FEATURE is built-in, while custom.MyIntent is custom.
    boolean isCustomIntent = !source.zze().zzf().startsWith(INTENT_NAME_PREFIX);
    ImmutableList.Builder<zzgc> newParams = new ImmutableList.Builder<>();
    for (zzakr clientLogRequest : source.zzg()) {
      newParams.add(convertToV2Parameter(clientLogRequest, isCustomIntent));
    }

    // Works on a builder derived from target.zze(). The finished spec is written back with
    // target.zzc at the end.
    zzga targetSpecBuilder = target.zze().zzz();
    targetSpecBuilder.zze(source.zze().zzf());
    targetSpecBuilder.zza(newParams.build());
    // The search-result list is set only when source.zzh() is non-empty; otherwise zzb is never
    // called.
    if (!source.zzh().isEmpty()) {
      ImmutableList.Builder<zzfo> newSearchResults = new ImmutableList.Builder<>();
      for (zzajq entity : source.zzh()) {
        newSearchResults.add(convertToEntitySetReference(entity));
      }
      targetSpecBuilder.zzb(newSearchResults.build());
    }

    // Patterns are rewritten only when present. The builder is built at this point so the types
    // come from the zzgc parameters set just above, which are already shortened where known.
    if (!source.zze().zzg().isEmpty()) {
      ImmutableList<String> newSchemaPatterns =
          insertSchemaOrgTypes(
              ImmutableList.copyOf(source.zze().zzg()),
              targetSpecBuilder.zzo());

      // Wraps the rewritten patterns in a new zzgg builder and stores it on the spec builder.
      zzgf paramTypesBuilder = zzgg.zzc();
      paramTypesBuilder.zza(newSchemaPatterns);
      targetSpecBuilder.zzf(paramTypesBuilder);
    }
    target.zzc(targetSpecBuilder.zzo());
  }

  @Override
  void apply_label(zzaip source, zzem target) {
    // Copies one nested value straight across, with no conversion.
    target.zzd(source.zzd().zzd());
  }

  /**
   * Inserts `:`-separated schema.org types next to parameter names in {@code pattern}.
   *
   * <p>For example `Open $name` with `SchemaOrg_Text` as the type of `name` becomes
   * `Open $SchemaOrg_Text:name`. Parameters without a known type get an empty type.
   *
   * @param pattern the pattern, with "$name" denoting the params.
   * @param typesByParamName a map from param name to param type.
   * @return the input {@code pattern} with inserted schema.org entity types.
   */
  private static String insertSchemaOrgTypes(
      String pattern, ImmutableMap<String, String> typesByParamName) {
    StringBuilder sb = new StringBuilder();
    // The regex is greedy up to whitespace, so punctuation sticks to the name. In `Play $song.`
    // the captured name is `song.`, which is looked up as is.
    Matcher matcher = QUERY_PATTERN_PARAM_REGEX.matcher(pattern);

    // currentEnd marks how much of the pattern has already been copied. Text between matches is
    // copied verbatim before each rewritten reference.
    int currentEnd = 0;
    while (matcher.find()) {
      sb.append(pattern, currentEnd, matcher.start());
      currentEnd = matcher.end(0);
      String paramName = matcher.group(1);
      String paramType = typesByParamName.get(paramName);
      // Unknown names are still rewritten, so `$x` with no type becomes `$:x`, and every match
      // ends up in the `$Type:name` shape.
      if (paramType == null) {
        paramType = "";
      }
      sb.append("$").append(paramType).append(":").append(paramName);
    }

    // Append remaining part of the pattern.
    sb.append(pattern, currentEnd, pattern.length());
    return sb.toString();
  }
}
