/*
 * Maps zzaip to zzex in one direction as a Function, leaving intent, fulfillment and label to
 * subclass hooks and controlling only their order and whether intent runs.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzem;
import com.google.android.gms.internal.aatl.zzex;

import java.util.function.Function;

abstract class AutoConverter_FrontendActionConverter implements Function<zzaip, zzex> 
{

  @Override
  public zzex apply(zzaip actionSection) {
    zzem builder = newApplyBuilder(actionSection);
    // apply_intent is skipped when zzn() is false, but the fulfillment and label hooks run on
    // every call.
    if (actionSection.zzn()) {
      apply_intent(actionSection, builder);
    }
    apply_fulfillment(actionSection, builder);
    apply_label(actionSection, builder);
    return builder.zzo();
  }

  zzem newApplyBuilder(zzaip actionSection) {
    return zzex.zza();
  }

  /**
   * A subclass implements each hook and writes its result into the shared builder before apply
   * builds it.
   */
  abstract void apply_intent(zzaip actionSection, zzem builder);

  abstract void apply_fulfillment(zzaip actionSection, zzem builder);

  abstract void apply_label(zzaip actionSection, zzem builder);
}
