package com.google.android.gms.internal.aatl;

/** A builder that can be cloned. */
public interface CloneableMessage extends Cloneable {}
