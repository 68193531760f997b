// Stand-in for the IronSource mediation SDK (not rebuilt here): called members only; ads never fill.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String errorMessage;

    /**
     * The code is dropped here.
     */
    public IronSourceError(int errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
