package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.android.gms.internal.aatl.TranslatedMessage;
import com.google.android.gms.internal.aatl.zzaap;
import com.google.android.gms.internal.aatl.zzhz;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Message references for validation error codes, keyed by the zzhz constant name. The message
 * texts are not part of this library, so each message shows its error code's number and the
 * arguments. The placeholder count of each code is the number of arguments the shortcuts parser
 * reports it with; codes not listed take none.
 */
public final class ErrorMessages {

  private static final Map<String, zzaap> map = new HashMap<>();

  static {
    for (zzhz code : zzhz.values()) {
      map.put(code.name(), new CodeMessage(code, 0));
    }
    put(zzhz.SHORTCUTS_XML_NO_DEFAULT_RESOURCE, 3);
    put(zzhz.SHORTCUTS_XML_FORBIDDEN_REFERENCE_ATTRIBUTE, 3);
    put(zzhz.SHORTCUTS_XML_MISSING_REQUIRED_ATTRIBUTE, 2);
    put(zzhz.SHORTCUTS_XML_DUPLICATE_PARAMETER_MAPPING, 1);
    put(zzhz.SHORTCUTS_XML_DUPLICATE_PARAMETER, 2);
    put(zzhz.SHORTCUTS_XML_INVALID_CHILD_ELEMENT, 2);
    put(zzhz.SHORTCUTS_XML_MISSING_PARENT_ELEMENT, 2);
    put(zzhz.SHORTCUTS_XML_HAS_ENTITY_SET_ID_AND_URL_FILTER, 2);
    put(zzhz.DUPLICATE_ENTITY_SET_ID, 1);
    put(zzhz.SHORTCUTS_XML_DUPLICATE_FIELDS_FOR_MATCHING, 1);
    put(zzhz.SHORTCUTS_XML_INVALID_BUILT_IN_INTENT_ATTRIBUTE, 2);
    put(zzhz.TYPE_NAME_INVALID_ERROR, 1);
    put(zzhz.SHORTCUTS_XML_INVALID_CUSTOM_INTENT_PARAM_MISSING_TYPE_OR_ENTITY_SET_REFERENCE, 1);
    put(zzhz.SHORTCUTS_XML_INVALID_PARAM_CANNOT_HAVE_BOTH_TYPE_AND_ENTITY_SET_REFERENCE, 1);
    put(zzhz.SHORTCUTS_XML_CUSTOM_INTENT_TOO_MANY_QUERY_PATTERNS, 2);
    put(zzhz.SHORTCUTS_XML_INVALID_TOO_MANY_ENTITY_SET, 2);
  }

  // Taken out of the map: ErrorCodeToMessageReferenceMapper adds it back under the same name.
  public static final zzaap INVALID_FULFILLMENT_ERROR =
      map.remove(zzhz.INVALID_WEB_FULFILLMENT_EMPTY_TEMPLATES.name());

  private ErrorMessages() {}

  private static void put(zzhz code, int placeholderCount) {
    map.put(code.name(), new CodeMessage(code, placeholderCount));
  }

  /** Returns the map itself, keyed by error code name. */
  public static Map<String, zzaap> getMap() {
    return map;
  }

  /** A message known only by its error code: it shows the code's number and the arguments. */
  private static final class CodeMessage extends zzaap {
    private final zzhz code;
    private final int placeholderCount;

    CodeMessage(zzhz code, int placeholderCount) {
      this.code = code;
      this.placeholderCount = placeholderCount;
    }

    @Override
    public int zza() {
      return placeholderCount;
    }

    @Override
    public TranslatedMessage zzb(Locale locale) {
      return TranslatedMessage.create(null, locale, Long.parseLong(code.toString()));
    }

    @Override
    public boolean zzc(Locale locale) {
      return false;
    }

    @Override
    public String toString() {
      return code.name();
    }
  }
}
