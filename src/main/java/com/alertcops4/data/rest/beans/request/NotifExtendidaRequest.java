package com.alertcops4.data.rest.beans.request;

/**
 * Asks for the extended text of a notification; the ids go encrypted.
 */
public class NotifExtendidaRequest {
    private String matricula;
    private String idEnvioFinal;
    private String idNotifExt;

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public void setIdEnvioFinal(String idEnvioFinal) {
        this.idEnvioFinal = idEnvioFinal;
    }

    public void setIdNotifExt(String idNotifExt) {
        this.idNotifExt = idNotifExt;
    }
}
