package com.google.assistant.appactions.testing.aatl.parser;

import android.net.Uri;
import com.google.android.gms.internal.aatl.zzaio;
import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzais;
import com.google.android.gms.internal.aatl.zzait;
import com.google.android.gms.internal.aatl.zzaiu;
import com.google.android.gms.internal.aatl.zzaix;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzajv;
import com.google.android.gms.internal.aatl.zzajy;
import com.google.android.gms.internal.aatl.zzakc;
import com.google.android.gms.internal.aatl.zzakq;
import com.google.android.gms.internal.aatl.zzakr;
import com.google.android.gms.internal.aatl.zzaku;
import com.google.android.gms.internal.aatl.zzakw;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;
import com.google.assistant.appactions.testing.aatl.parser.utils.LocaleResources;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.values.AndroidIntent;
import com.google.assistant.appactions.testing.aatl.parser.values.Capability;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityFulfillment;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityIntent;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityParameter;
import com.google.assistant.appactions.testing.aatl.parser.values.ParsedShortcuts;
import com.google.assistant.appactions.testing.aatl.parser.values.ShortcutExtra;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Turns parsed shortcuts into the actions schema: one action per capability, with its intent name,
 * query patterns, parameters and one fulfillment per intent. The result is validated before it is
 * returned.
 */
final class ShortcutsToActionsSchemaConverter {
  private static final String FILE = "shortcuts.xml";
  private static final String CAPABILITY_TAG = "capability";
  private static final String INTENT_TAG = "intent";
  private static final String PARAMETER_TAG = "parameter";
  private static final String EXTRA_TAG = "extra";

  private ShortcutsToActionsSchemaConverter() {}

  /**
   * The first exception collected while parsing is thrown as is. References are resolved in
   * actionLocale, or in the default resources when it is empty.
   */
  static zzaiy convert(
      ParsedShortcuts shortcuts, LocalizationContext context, Optional<String> actionLocale)
      throws ParseException {
    if (!shortcuts.parseExceptions().isEmpty()) {
      throw shortcuts.parseExceptions().get(0);
    }
    context.setLocale(actionLocale.orElse(LocaleResources.DEFAULT_LOCALE));
    zzaiu page = zzaiy.zza();
    page.zzi(zzaix.SHORTCUTS);
    for (Capability capability : shortcuts.capabilityList()) {
      page.zza(convertCapability(capability, context));
    }
    zzaiy actionPage = (zzaiy) page.zzo();
    new ActionsSchemaFromShortcutsValidator().validate(actionPage);
    return actionPage;
  }

  private static zzaio convertCapability(Capability capability, LocalizationContext context)
      throws ParseException {
    zzais intent = zzait.zza();
    intent.zzb(
        context.resolveRequiredStringValue(
            capability.name().orElse(null), CAPABILITY_TAG, "android:name"));
    intent.zza(
        context.resolveOptionalStringArrayReference(
            capability.queryPatterns().orElse(null), CAPABILITY_TAG, "app:queryPatterns", FILE));
    zzaio action = zzaip.zza();
    action.zzf(intent);
    Map<String, zzakr> parameters = new LinkedHashMap<>();
    for (CapabilityFulfillment fulfillment : capability.capabilityFulfillmentList()) {
      if (fulfillment.getFulfillmentKind() == CapabilityFulfillment.Kind.INTENT_FULFILLMENT) {
        CapabilityIntent capabilityIntent = fulfillment.intentFulfillment();
        action.zzb(convertIntent(capabilityIntent, context));
        for (CapabilityParameter parameter : capabilityIntent.capabilityParameterList()) {
          zzakr converted = convertParameter(parameter, context);
          parameters.putIfAbsent(converted.zzf(), converted);
        }
      }
    }
    action.zza(parameters.values());
    return action;
  }

  private static zzakr convertParameter(CapabilityParameter parameter, LocalizationContext context)
      throws ParseException {
    zzakq builder = zzakr.zzd();
    builder.zzd(
        context.resolveRequiredStringValue(
            parameter.name().orElse(null), PARAMETER_TAG, "android:name"));
    String type =
        context.resolveOptionalStringValue(
            parameter.mimeType().orElse(null), PARAMETER_TAG, "android:mimeType");
    if (type != null && !type.isEmpty()) {
      builder.zze(type);
    }
    return (zzakr) builder.zzo();
  }

  /**
   * The URL template is the intent's urlTemplate when it has one; otherwise the intent written as
   * an intent: URI, with each parameter key as a templated string extra.
   */
  private static zzakc convertIntent(CapabilityIntent intent, LocalizationContext context)
      throws ParseException {
    zzaku urlTemplate = zzakw.zza();
    List<String> keys = new java.util.ArrayList<>();
    for (CapabilityParameter parameter : intent.capabilityParameterList()) {
      String name =
          context.resolveRequiredStringValue(
              parameter.name().orElse(null), PARAMETER_TAG, "android:name");
      String key =
          context.resolveOptionalStringValue(
              parameter.key().orElse(null), PARAMETER_TAG, "android:key");
      if (key == null || key.isEmpty()) {
        continue;
      }
      keys.add(key);
      urlTemplate.zzc(key, name);
      if (isTrue(context, parameter.required(), "android:required")) {
        urlTemplate.zzb(key);
      }
      if (isTrue(context, parameter.entityMatchRequired(), "app:entityMatchRequired")) {
        urlTemplate.zza(key);
      }
    }
    String template =
        context.resolveOptionalStringReference(
            intent.urlTemplate().orElse(null), INTENT_TAG, "android:urlTemplate", FILE);
    if (template == null || template.isEmpty()) {
      template = toIntentUri(intent, context, keys);
    }
    urlTemplate.zzd(template);
    zzajv fulfillment = zzakc.zza();
    fulfillment.zza(intent.fulfillmentMode().orElse(zzajy.DEEPLINK));
    fulfillment.zzc(urlTemplate);
    return (zzakc) fulfillment.zzo();
  }

  private static String toIntentUri(
      CapabilityIntent intent, LocalizationContext context, List<String> keys)
      throws ParseException {
    AndroidIntent.Builder builder = AndroidIntent.builder();
    String action =
        context.resolveOptionalStringValue(
            intent.action().orElse(null), INTENT_TAG, "android:action");
    if (action != null) {
      builder.setAction(action);
    }
    String targetPackage =
        context.resolveOptionalStringValue(
            intent.targetPackage().orElse(null), INTENT_TAG, "android:targetPackage");
    if (targetPackage != null) {
      builder.setPackageName(targetPackage);
    }
    String targetClass =
        context.resolveOptionalStringValue(
            intent.targetClass().orElse(null), INTENT_TAG, "android:targetClass");
    if (targetClass != null) {
      builder.setClassName(targetClass);
    }
    String data =
        context.resolveOptionalStringReference(
            intent.data().orElse(null), INTENT_TAG, "android:data", FILE);
    if (data != null && !data.isEmpty()) {
      builder.setData(Uri.parse(data));
    }
    for (ShortcutExtra extra : intent.extraList()) {
      String key =
          context.resolveRequiredStringValue(extra.key().orElse(null), EXTRA_TAG, "android:key");
      if (extra.value().isPresent()) {
        builder.extrasBuilder().put(key, extra.value().get());
      }
    }
    for (String key : keys) {
      builder.templatedExtrasBuilder().add(key);
    }
    return builder.build().toUri();
  }

  private static boolean isTrue(
      LocalizationContext context, Optional<ResourceValue> value, String attributeName)
      throws ParseException {
    return context.resolveOptionalBoolValue(value.orElse(null), PARAMETER_TAG, attributeName)
        .orElse(false);
  }
}
