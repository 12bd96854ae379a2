/*
 * Starts an embedded Felix framework, installs the compiled classes as a bundle, and calls
 * getHyphenationTree through the bundle's class loader to check English hyphenation, reuse of the
 * tree and an unknown language.
 */
package com.cylavel.hyphenation;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.apache.fop.hyphenation.HyphenationTree;
import org.junit.Test;
import org.osgi.framework.Bundle;

public class HyphenatorTest {
  @Test
  public void hyphenatesThroughTheStartedBundle() throws Exception {
    Felix felix = new Felix(Map.of("org.osgi.framework.storage", "target/felix-cache",
        "org.osgi.framework.system.packages.extra", "org.apache.fop.hyphenation,org.slf4j"));
    felix.start();
    Bundle bundle = felix.getBundleContext().installBundle("reference:file:target/classes");
    bundle.start();
    Method getTree = bundle.loadClass(Hyphenator.class.getName()).getMethod("getHyphenationTree", String.class, String.class);
    HyphenationTree tree = (HyphenationTree) getTree.invoke(null, "en", null);
    assertEquals("hy-phen-ation", tree.hyphenate("hyphenation", 2, 2).toString());
    // A second call must return the identical tree instance.
    assertSame(tree, getTree.invoke(null, "en", null));
    assertNull(getTree.invoke(null, "xx", null));
    felix.stop();
  }
}
