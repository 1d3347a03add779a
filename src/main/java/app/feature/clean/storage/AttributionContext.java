/*
 * Exposes one shared instance of a class that implements FeatureToggle.
 */
package app.feature.clean.storage;

import app.privacy.services.FeatureToggle;

public final class AttributionContext implements FeatureToggle {
  public static final AttributionContext themeAttrs=new AttributionContext();
}
