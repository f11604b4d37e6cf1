/*
 * Holds the parsed logout reply, whose two strings are read through plain getters.
 */
package com.tech.nletmulti.model;

/**
 * Reply to the logout call: only response and msg.
 */
public class LogoutModel {

    public String msg;
    public String response;

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }
}
