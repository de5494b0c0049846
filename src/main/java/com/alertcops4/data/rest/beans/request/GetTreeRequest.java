package com.alertcops4.data.rest.beans.request;

/**
 * Asks for the alerts tree in a language.
 */
public class GetTreeRequest {
    private final String matricula;
    private final String language;

    public GetTreeRequest(String matricula, String language) {
        this.matricula = matricula;
        this.language = language;
    }
}
