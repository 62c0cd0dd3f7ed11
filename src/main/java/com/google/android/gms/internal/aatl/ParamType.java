package com.google.android.gms.internal.aatl;

/** The type of an action's parameter, as a ParamDescriptor reports it. */
public final class ParamType {
  private ParamType() {}
}
