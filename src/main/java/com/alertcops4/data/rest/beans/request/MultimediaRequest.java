package com.alertcops4.data.rest.beans.request;

import java.io.File;

/**
 * A photo or video with its text for a chat: path is the local file, data its Base64 content.
 */
public class MultimediaRequest {
    private final String matricula;
    private final String idChat;
    private final String recipient;
    private final String text;
    private final String fileName;
    public final transient String path;
    private String data;

    public MultimediaRequest(String matricula, String idChat, String recipient, String text, String path) {
        this.matricula = matricula;
        this.idChat = idChat;
        this.recipient = recipient;
        this.text = text;
        this.fileName = new File(path).getName();
        this.path = path;
    }

    public void setData(String data) {
        this.data = data;
    }
}
