package com.google.android.gms.internal.aatl;

/**
 * Default class loader for MessageBundle instances.
 */
final class BundleClassLoader extends ClassLoader {

  /**
   * Create a new BundleClassLoader with MessageBundle's class loader set as the parent.
   */
  public BundleClassLoader() {
    // When callers pass no loader, bundles are resolved through MessageBundle's own class loader.
    super(MessageBundle.class.getClassLoader());
  }
}
