// Stand-in for the Facebook Audience Network SDK (not rebuilt here): called members only; ads never fill.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
