package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaky;

/**
 * The factory itself is shared through its holder, but every converter it returns is a new
 * instance.
 */
public final class EntitySetReferenceConverter_EntityFilterConverter_Factory
    implements zzaky<EntitySetReferenceConverter.EntityFilterConverter> {
  public static EntitySetReferenceConverter_EntityFilterConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntitySetReferenceConverter.EntityFilterConverter newInstance() {
    return new EntitySetReferenceConverter.EntityFilterConverter();
  }

  @Override
  public EntitySetReferenceConverter.EntityFilterConverter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final EntitySetReferenceConverter_EntityFilterConverter_Factory INSTANCE =
        new EntitySetReferenceConverter_EntityFilterConverter_Factory();
  }
}
