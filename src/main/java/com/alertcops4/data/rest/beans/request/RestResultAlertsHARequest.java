/*
 * Immutable body for alertCall: the user (matricula), the alert (idAlerta) and the chosen
 * respuesta, answered with a RestAlertsBean.
 */
package com.alertcops4.data.rest.beans.request;

/**
 * The user's answer to an alert.
 */
public class RestResultAlertsHARequest {
    private final String matricula;
    private final String idAlerta;
    private final String respuesta;

    public RestResultAlertsHARequest(String matricula, String idAlerta, String respuesta) {
        this.matricula = matricula;
        this.idAlerta = idAlerta;
        this.respuesta = respuesta;
    }
}
