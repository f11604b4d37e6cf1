/*
 * Holds a parsed month or year list. Both spinners use the same Data shape, so one model serves
 * either call.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Id and name pairs for the month and year spinners. For the year list the name is the
 * four-digit year.
 */
public class MonthModel {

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
         * Kept as text even where it is numeric, and getId returns it unchanged.
         */
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
