package com.alertcops4.data.rest.beans.request;

/**
 * Names the user to delete.
 */
public class TerminalRequest {
    private String matricula;

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }
}
