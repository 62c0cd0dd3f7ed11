/*
 * Maps a zzajy fulfillment mode to the same-named zzek constant as a one-way Function, with one
 * overridable method per case. Only five modes have cases; any other zzajy constant goes to
 * applyDefault, which throws IllegalArgumentException naming the value.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzajy;
import com.google.android.gms.internal.aatl.zzek;

import java.util.function.Function;

abstract class AutoEnumConverter_FrontendActionConverter_FulfillmentModeConverter implements Function<zzajy, zzek> {
  @Override
  public zzek apply(zzajy mode) {
    zzajy barWithDefault = zzajy.FULFILLMENT_MODE_UNSPECIFIED;
    // Unlike a Guava Converter, apply does not pass null through: a null mode makes this enum
    // switch throw NullPointerException.
    switch (mode) {
    case FULFILLMENT_MODE_UNSPECIFIED:
        return apply_FULFILLMENT_MODE_UNSPECIFIED();
      case DEEPLINK:
        return apply_DEEPLINK();
      case SLICE:
        return apply_SLICE();
      case APP_WIDGET:
        return apply_APP_WIDGET();
      case APP_ACTIONS_SERVICE:
        return apply_APP_ACTIONS_SERVICE();
      default:
        return applyDefault(mode);
    }
  }

  zzek apply_FULFILLMENT_MODE_UNSPECIFIED() {
    return zzek.FULFILLMENT_MODE_UNSPECIFIED;
  }

  zzek apply_DEEPLINK() {
    return zzek.DEEPLINK;
  }

  zzek apply_SLICE() {
    return zzek.SLICE;
  }

  zzek apply_APP_WIDGET() {
    return zzek.APP_WIDGET;
  }

  zzek apply_APP_ACTIONS_SERVICE() {
    return zzek.APP_ACTIONS_SERVICE;
  }

  zzek applyDefault(zzajy mode) {
    throw new IllegalArgumentException("unknown enum value: " + String.valueOf(mode));
  }
}
