/*
 * Maps each fulfillment mode between zzj and zzek by constant name, as a Guava Converter usable in
 * both directions. Each switch hands every listed constant to its own package-private method,
 * which returns the same-named constant on the other side, so a subclass can remap one mode by
 * overriding one method. A constant with no case, on either side, goes to the default method,
 * which throws IllegalArgumentException naming the value. UNRECOGNIZED is mapped like any other
 * constant rather than rejected.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.common.base.Converter;
import com.google.android.gms.internal.aatl.zzek;
import com.google.android.gms.internal.aatl.zzj;

abstract class AutoEnumConverter_AndroidActionFulfillmentConverter_FulfillmentModeConverter extends Converter<zzj, zzek> {
  @Override
  protected zzek doForward(zzj mode) {
    zzj barWithDefault = zzj.FULFILLMENT_MODE_UNSPECIFIED;
    zzek fooDefault = zzek.FULFILLMENT_MODE_UNSPECIFIED;
    // Guava's Converter turns a null input into null before doForward runs, so this switch never
    // sees null. For example, DEEPLINK goes to doForward_DEEPLINK and comes back as zzek.DEEPLINK.
    switch (mode) {
    case FULFILLMENT_MODE_UNSPECIFIED:
        return doForward_FULFILLMENT_MODE_UNSPECIFIED();
      case DEEPLINK:
        return doForward_DEEPLINK();
      case SLICE:
        return doForward_SLICE();
      case APP_WIDGET:
        return doForward_APP_WIDGET();
      case APP_ACTIONS_SERVICE:
        return doForward_APP_ACTIONS_SERVICE();
      case AUTOMATION_SCRIPT:
        return doForward_AUTOMATION_SCRIPT();
      case MEDIA_SESSION:
        return doForward_MEDIA_SESSION();
      case UNRECOGNIZED:
        return doForward_UNRECOGNIZED();
      default:
        return doForwardDefault(mode);
    }
  }

  zzek doForward_FULFILLMENT_MODE_UNSPECIFIED() {
    return zzek.FULFILLMENT_MODE_UNSPECIFIED;
  }

  zzek doForward_DEEPLINK() {
    return zzek.DEEPLINK;
  }

  zzek doForward_SLICE() {
    return zzek.SLICE;
  }

  zzek doForward_APP_WIDGET() {
    return zzek.APP_WIDGET;
  }

  zzek doForward_APP_ACTIONS_SERVICE() {
    return zzek.APP_ACTIONS_SERVICE;
  }

  zzek doForward_AUTOMATION_SCRIPT() {
    return zzek.AUTOMATION_SCRIPT;
  }

  zzek doForward_MEDIA_SESSION() {
    return zzek.MEDIA_SESSION;
  }

  zzek doForward_UNRECOGNIZED() {
    return zzek.UNRECOGNIZED;
  }

  /**
   * Overriding this lets a subclass send constants without a case to a fallback instead of
   * throwing.
   */
  zzek doForwardDefault(zzj mode) {
    throw new IllegalArgumentException("unknown enum value: " + String.valueOf(mode));
  }

  @Override
  protected zzj doBackward(zzek mode) {
    zzj fooWithDefault = zzj.FULFILLMENT_MODE_UNSPECIFIED;
    zzek barDefault = zzek.FULFILLMENT_MODE_UNSPECIFIED;
    // Mirrors doForward case for case, so a listed constant converted forward and then backward
    // returns to itself unless a subclass overrides one side.
    switch (mode) {
    case FULFILLMENT_MODE_UNSPECIFIED:
        return doBackward_FULFILLMENT_MODE_UNSPECIFIED();
      case DEEPLINK:
        return doBackward_DEEPLINK();
      case SLICE:
        return doBackward_SLICE();
      case APP_WIDGET:
        return doBackward_APP_WIDGET();
      case APP_ACTIONS_SERVICE:
        return doBackward_APP_ACTIONS_SERVICE();
      case AUTOMATION_SCRIPT:
        return doBackward_AUTOMATION_SCRIPT();
      case MEDIA_SESSION:
        return doBackward_MEDIA_SESSION();
      case UNRECOGNIZED:
        return doBackward_UNRECOGNIZED();
      default:
        return doBackwardDefault(mode);
    }
  }

  zzj doBackward_FULFILLMENT_MODE_UNSPECIFIED() {
    return zzj.FULFILLMENT_MODE_UNSPECIFIED;
  }

  zzj doBackward_DEEPLINK() {
    return zzj.DEEPLINK;
  }

  zzj doBackward_SLICE() {
    return zzj.SLICE;
  }

  zzj doBackward_APP_WIDGET() {
    return zzj.APP_WIDGET;
  }

  zzj doBackward_APP_ACTIONS_SERVICE() {
    return zzj.APP_ACTIONS_SERVICE;
  }

  zzj doBackward_AUTOMATION_SCRIPT() {
    return zzj.AUTOMATION_SCRIPT;
  }

  zzj doBackward_MEDIA_SESSION() {
    return zzj.MEDIA_SESSION;
  }

  zzj doBackward_UNRECOGNIZED() {
    return zzj.UNRECOGNIZED;
  }

  zzj doBackwardDefault(zzek mode) {
    throw new IllegalArgumentException("unknown enum value: " + String.valueOf(mode));
  }
}
