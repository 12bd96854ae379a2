/*
 * Looks up hyphenation pattern trees by language and country, loading each from an XML file in the
 * plugin bundle on first request. Loaded trees are kept in a shared static cache, and keys with no
 * usable file are also recorded, so later calls for the same key skip the file lookup.
 */
package com.cylavel.hyphenation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.fop.hyphenation.HyphenationException;
import org.apache.fop.hyphenation.HyphenationTree;
import org.apache.fop.hyphenation.HyphenationTreeCache;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

public class Hyphenator {
  private static final Logger LOGGER = LoggerFactory.getLogger(Hyphenator.class);
  private static HyphenationTreeCache treeCache = new HyphenationTreeCache();
  
  public static HyphenationTree getHyphenationTree(String lang, String country) {
    String llccKey = HyphenationTreeCache.constructLlccKey(lang, country);
    // A key already noted missing returns null at once, so an absent or broken file is not looked
    // up again.
    if (treeCache.isMissing(llccKey)) {
      return null;
    }
    HyphenationTree hTree = treeCache.getHyphenationTree(lang, country);
    if (hTree != null) {
      return hTree;
    }
    String fileName = llccKey + ".xml";
    URL hyphenationFileUrl = HyphenationPlugin.getContext().getBundle().getEntry("resources/" + fileName);
    if (hyphenationFileUrl != null) {
      hTree = loadTreeFromXml(fileName, hyphenationFileUrl);
    }
    if (hTree != null) {
      treeCache.cache(llccKey, hTree);
    }
    else {
      // A missing file and a failed parse are both recorded here, so either one keeps returning
      // null.
      treeCache.noteMissing(llccKey);
    }
    return hTree;
  }
  
  private static HyphenationTree loadTreeFromXml(String fileName, URL url) {
    try (InputStream xmlStream = url.openStream()) {
      HyphenationTree hTree = new HyphenationTree();
      InputSource src = new InputSource(xmlStream);
      hTree.loadPatterns(src);
      return hTree;
    }
    catch (IOException | HyphenationException e) {
      // The caught error is logged and turned into null, so the caller treats a broken file like
      // an absent one.
      LOGGER.error("Failed to load hyphenation file '{}'.", fileName, e);
      return null;
    }
  }
}
