/*
 * Holds the parsed homework reply, in which data wraps homeworklist. Each HomeworkData carries the
 * homework's dates, status, description and two document links, and the getters return them as raw
 * text. Reaching one entry takes getData().getHomeworklist().get(i), and each step returns exactly
 * what the parser set.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Homework of one student. data holds the list, like the classwork reply does.
 */
public class StudentHomeworkModel {

    public String msg;
    public String response;
    /**
     * A wrapping object rather than a list, the same shape as StudentClassworkModule.data.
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

        public ArrayList<HomeworkData> homeworklist;

        public ArrayList<HomeworkData> getHomeworklist() {
            return homeworklist;
        }

        /**
         * document is the homework attachment and document1 the teacher's reply; either may be
         * null or empty.
         */
        public class HomeworkData {

            public String id;
            public String name;
            public String class_name;
            public String section;
            /**
             * homework_date, submit_date and date are three separate raw strings, and nothing here
             * orders or checks them.
             */
            public String homework_date;
            public String submit_date;
            public String date;
            public String status;
            public String document;
            /**
             * Independent of document: any mix of null, empty and set can occur across the two
             * fields, so each link has to be checked on its own.
             */
            public String document1;
            public String description;

            public String getClass_name() {
                return class_name;
            }

            public String getDate() {
                return date;
            }

            public String getDocument() {
                return document;
            }

            public String getDocument1() {
                return document1;
            }

            public String getDescription() {
                return description;
            }

            public String getHomework_date() {
                return homework_date;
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
