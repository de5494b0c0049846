package com.alertcops4.data.rest.beans.request;

/**
 * Turns the user's geo service on or off.
 */
public class ChangeGeoRequest {
    private final String matricula;
    private final boolean activo;

    public ChangeGeoRequest(String matricula, boolean activo) {
        this.matricula = matricula;
        this.activo = activo;
    }
}
