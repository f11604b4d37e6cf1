/*
 * Holds the parsed complaint-list reply. response and msg carry the outcome of the call, and data
 * carries the complaints. Every getter returns its raw field, so the HTML and the status codes
 * reach the screen unconverted.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Complaints of one student. status is "1", "2" or "3"; description and action_taken are HTML.
 */
public class ComplainListModel {

    public String msg;
    public String response;
    /**
     * Returned without a copy, so a caller that edits the list changes this object.
     */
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

    /**
     * A non-static inner class, so each entry is tied to an enclosing ComplainListModel.
     */
    public class Data {

        public String id;
        public String status;
        public String complaint_type;
        public String date;
        public String description;
        public String action_taken;

        public String getAction_taken() {
            return action_taken;
        }

        public String getComplaint_type() {
            return complaint_type;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
