/*
 * Holds the parsed complaint-type reply, in which each Data entry carries one complaint_type
 * string.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * The complaint types offered on the complaint form.
 */
public class ComplainTypeModel {

    public String msg;
    public String response;
    public ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    public class Data {

        /**
         * The only field of an entry; its getter returns it unchanged.
         */
        public String complaint_type;

        public String getComplaint_type() {
            return complaint_type;
        }
    }
}
