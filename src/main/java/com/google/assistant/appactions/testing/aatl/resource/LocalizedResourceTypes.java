/*
 * Constants are looked up by upper-cased resource type name, e.g. "string" gives STRING, and each
 * reads its resource by id into the matching table wrapper.
 */
package com.google.assistant.appactions.testing.aatl.resource;

import android.content.res.Resources;

public enum LocalizedResourceTypes {

  ARRAY {
    @Override
    public LocalizedResource createFromResources(Resources resources, int resourceId) {
      return new LocalizedArray(resources.getStringArray(resourceId));
    }
  },
  STRING {
    @Override
    public LocalizedResource createFromResources(Resources resources, int resourceId) {
      return new LocalizedString(resources.getString(resourceId));
    }
  },
  BOOL {
    @Override
    public LocalizedResource createFromResources(Resources resources, int resourceId) {
      // BOOL is read through getString and wrapped as a LocalizedString, so its row id ends in the
      // STRING suffix.
      return new LocalizedString(resources.getString(resourceId));
    }
  };

  public abstract LocalizedResource createFromResources(Resources resources, int resourceId);
}
