package com.alertcops4.data.rest.beans.response;

/**
 * The server's answer: result "OK" when the request went through, else a message saying why not.
 */
public class BasicResponse {
    public String result;
    public String message;

    public boolean isResponseOk() {
        return "OK".equals(result);
    }
}
