package com.alertcops4.data.rest.beans.request;

import java.util.List;

/**
 * Asks for the new positions of the protected users.
 */
public class NewPositionsRequest {
    private String matricula;
    private List idsProtegidos;

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public void setIdsProtegidos(List idsProtegidos) {
        this.idsProtegidos = idsProtegidos;
    }
}
