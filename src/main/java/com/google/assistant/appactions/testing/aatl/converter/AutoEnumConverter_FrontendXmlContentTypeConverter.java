/*
 * Maps a zzaix XML content type to the same-named zzgq constant as a one-way Function, with one
 * overridable method per case. A constant without a case goes to applyDefault, which throws
 * IllegalArgumentException naming the value.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaix;
import com.google.android.gms.internal.aatl.zzgq;

import java.util.function.Function;

abstract class AutoEnumConverter_FrontendXmlContentTypeConverter implements Function<zzaix, zzgq> {
  @Override
  public zzgq apply(zzaix contentType) {
    zzaix fooWithDefault = zzaix.XML_CONTENT_TYPE_UNSPECIFIED;
    // A null content type throws NullPointerException here, before any case is tried.
    switch (contentType) {
    case XML_CONTENT_TYPE_UNSPECIFIED:
        return apply_XML_CONTENT_TYPE_UNSPECIFIED();
      case ACTIONS:
        return apply_ACTIONS();
      case SHORTCUTS:
        return apply_SHORTCUTS();
      default:
        return applyDefault(contentType);
    }
  }

  zzgq apply_XML_CONTENT_TYPE_UNSPECIFIED() {
    return zzgq.XML_CONTENT_TYPE_UNSPECIFIED;
  }

  zzgq apply_ACTIONS() {
    return zzgq.ACTIONS;
  }

  zzgq apply_SHORTCUTS() {
    return zzgq.SHORTCUTS;
  }

  zzgq applyDefault(zzaix contentType) {
    throw new IllegalArgumentException("unknown enum value: " + String.valueOf(contentType));
  }
}
