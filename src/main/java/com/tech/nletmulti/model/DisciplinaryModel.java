/*
 * Disciplinary record list. Each Data row ties a student session and a month to one parameter,
 * giving its id, name, value and grade plus a creation stamp, all read through getters.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class DisciplinaryModel   {

    public String response;
    public ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public class Data{

        public String id;
        public String student_session_id;
        public String month;
        public String created;
        public String parameter_id;
        public String parameter_value;
        /**
         * Spelled paremeter_name here and in its getter; with field-name binding the incoming key
         * must use this same spelling, so renaming the field changes which key fills it.
         */
        public String paremeter_name;
        public String parameter_grade;

        public String getCreated() {
            return created;
        }

        public String getId() {
            return id;
        }

        public String getMonth() {
            return month;
        }

        public String getParameter_grade() {
            return parameter_grade;
        }

        public String getParameter_id() {
            return parameter_id;
        }

        public String getParameter_value() {
            return parameter_value;
        }

        public String getParemeter_name() {
            return paremeter_name;
        }

        public String getStudent_session_id() {
            return student_session_id;
        }

    }
}
