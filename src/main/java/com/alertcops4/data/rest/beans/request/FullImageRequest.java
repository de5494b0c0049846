package com.alertcops4.data.rest.beans.request;

/**
 * Asks for the full image of a geo message; language and id go encrypted.
 */
public class FullImageRequest {
    private String language;
    private String messageGeoId;
    private String enrollment;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMessageGeoId(String messageGeoId) {
        this.messageGeoId = messageGeoId;
    }

    public void setEnrollment(String enrollment) {
        this.enrollment = enrollment;
    }
}
