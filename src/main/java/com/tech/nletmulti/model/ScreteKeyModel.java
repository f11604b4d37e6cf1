/*
 * Holds a response carrying msg, response and payment_type strings plus api_secret_key and salt,
 * with a getter and a setter for each field that read or replace it without checks.
 */
package com.tech.nletmulti.model;

public class ScreteKeyModel {

    public String api_secret_key;
    public String msg;
    public String payment_type;
    public String response;
    public String salt;

    public String getApi_secret_key() {
        return api_secret_key;
    }

    public String getMsg() {
        return msg;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getResponse() {
        return response;
    }

    public String getSalt() {
        return salt;
    }


    /*Setter Method*/
    public void setApi_secret_key(String api_secret_key) {
        // Setters store the value as given, so null or an empty string replaces any earlier value.
        this.api_secret_key = api_secret_key;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
