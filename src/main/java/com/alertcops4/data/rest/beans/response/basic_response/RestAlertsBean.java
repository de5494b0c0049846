package com.alertcops4.data.rest.beans.response.basic_response;

import com.alertcops4.data.rest.beans.response.BasicResponse;

import java.util.List;

import unnamed.ChatMessage;

/**
 * Alert answers and chat histories: the messages, with a header and a footer text.
 */
public class RestAlertsBean extends BasicResponse {
    public String msgHeader;
    public String msgFooterFeed;
    public List<ChatMessage> items;
}
