package com.google.android.gms.internal.aatl;

import java.util.List;

/** An action known to an {@link ActionRegistry}: its fulfillment options. */
public interface RegisteredAction {
  List<Option> getOptions();
}
