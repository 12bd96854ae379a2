/*
 * Keeps the OSGi bundle context in a static field so code can reach it while the bundle runs.
 */
package com.cylavel.hyphenation;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class HyphenationPlugin implements BundleActivator {
  private static BundleContext context;

  public static BundleContext getContext() {
    return context;
  }

  @Override
  public void start(BundleContext bundleContext) {
    context = bundleContext;
  }

  @Override
  public void stop(BundleContext bundleContext) {
    // Cleared so getContext returns null after stop.
    context = null;
  }
}
