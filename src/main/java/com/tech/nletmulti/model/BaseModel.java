/*
 * Generic reply with msg, response and a data value kept as plain text; the fields are public and
 * have no setters.
 */
package com.tech.nletmulti.model;

public class BaseModel {
    public String msg;
    public String data;
    public String response;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }
}
