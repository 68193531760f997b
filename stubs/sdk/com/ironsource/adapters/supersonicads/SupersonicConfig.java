// Stand-in for the IronSource mediation SDK (not rebuilt here): called members only; ads never fill.
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    /**
     * The flag is not kept here.
     */
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
    }
}
