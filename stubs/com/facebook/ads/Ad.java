// Stand-in for the Audience Network ad SDK, which no registry here serves: a plain ad with no
// server. loadAd loads at once and answers onAdLoaded; a show uses the ad up until it is loaded
// again; destroy invalidates it.
package com.facebook.ads;

public abstract class Ad {

    boolean loaded;
    boolean invalidated;
    AdListener listener;

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        loaded = true;
        invalidated = false;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void destroy() {
        invalidated = true;
    }

    /** Takes the loaded ad for a show; false when there is none to show. */
    boolean useUp() {
        if (!loaded || invalidated) return false;
        loaded = false;
        return true;
    }

    public static class LoadConfig {
        AdListener listener;

        public LoadConfig withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
