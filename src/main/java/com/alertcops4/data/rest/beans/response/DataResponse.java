package com.alertcops4.data.rest.beans.response;

import java.util.List;
import java.util.Map;

/**
 * An answer that carries a text (data) or a list of records (items).
 */
public class DataResponse extends BasicResponse {
    public String data;
    public List<Map<String, String>> items;
}
