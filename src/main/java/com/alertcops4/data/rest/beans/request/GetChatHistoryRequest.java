package com.alertcops4.data.rest.beans.request;

/**
 * Asks for the messages of a chat.
 */
public class GetChatHistoryRequest {
    private final String matricula;
    private final String idChat;

    public GetChatHistoryRequest(String matricula, String idChat) {
        this.matricula = matricula;
        this.idChat = idChat;
    }
}
