/*
 * Abstract accessors for a parameter's type, name, and whether it is required or repeated.
 */
package com.google.android.gms.internal.aatl;

/**
 * Defines the Action's Param.
 */
public abstract class ParamDescriptor {
  public abstract ParamType getType();

  public abstract String getName();

  public abstract boolean isRequired();

  public abstract boolean isRepeated();
}
