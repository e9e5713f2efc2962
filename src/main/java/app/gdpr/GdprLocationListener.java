package app.gdpr;

/**
 * Receives the EU-location result (GdprConsentManager.updateLocation).
 */
public interface GdprLocationListener {
}
