/*
 * Holds the parsed classwork reply, in which data is an object that wraps classworklist rather
 * than being a list itself. Reading the list takes getData().getClassworklist(), and each step
 * returns exactly what was set, with no default. Each StudentClassWork carries its text fields
 * unchanged.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Classwork of one student, listed under data.classworklist.
 */
public class StudentClassworkModule {

    public String msg;
    public String response;
    /**
     * An object, not a list, unlike the data field of most other replies here.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    public class Data {

        public ArrayList<StudentClassWork> classworklist;

        public ArrayList<StudentClassWork> getClassworklist() {
            return classworklist;
        }

        /**
         * Nested two levels deep as a non-static inner class, so an instance exists only together
         * with a Data and, through it, a StudentClassworkModule.
         */
        public class StudentClassWork {

            public String id;
            public String name;
            public String class_name;
            public String section;
            /**
             * classwork_date, submit_date and date are separate raw strings. Nothing here parses
             * them or checks that they agree.
             */
            public String classwork_date;
            public String submit_date;
            public String date;
            public String status;
            public String description;
            public String document;

            public String getClass_name() {
                return class_name;
            }

            public String getClasswork_date() {
                return classwork_date;
            }

            public String getDate() {
                return date;
            }

            public String getDescription() {
                return description;
            }

            public String getDocument() {
                return document;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSection() {
                return section;
            }

            public String getStatus() {
                return status;
            }

            public String getSubmit_date() {
                return submit_date;
            }
        }
    }
}
