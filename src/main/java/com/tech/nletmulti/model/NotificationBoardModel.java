/*
 * Holds the parsed notice-board reply, with one Data per notice. Each carries its title, HTML body
 * and date, and all three are passed through getters as raw strings.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Notice board entries. message is HTML and date is "dd/MM/yyyy" text.
 */
public class NotificationBoardModel {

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

        public String title;
        public String message;
        /**
         * Plain text, not a date object. Sorting it as a string does not order notices by time,
         * because the day comes first.
         */
        public String date;

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }
    }
}
