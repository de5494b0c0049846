/*
 * Immutable body for modUser: the user's matricula and new nombre, each set once.
 */
package com.alertcops4.data.rest.beans.request;

/**
 * The user's new details.
 */
public class NewUserRequest {
    private final String matricula;
    private final String nombre;

    public NewUserRequest(String matricula, String nombre) {
        this.matricula = matricula;
        this.nombre = nombre;
    }
}
