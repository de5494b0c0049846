package com.alertcops4.data.rest.beans.request;

/**
 * Asks for the geo alerts after a send id; the ids go encrypted.
 */
public class GeoRequest {
    private String matricula;
    private String idEnvio;
    private String idPush;

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public void setIdEnvio(String idEnvio) {
        this.idEnvio = idEnvio;
    }

    public void setIdPush(String idPush) {
        this.idPush = idPush;
    }
}
