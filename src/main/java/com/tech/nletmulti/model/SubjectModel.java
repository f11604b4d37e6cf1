/*
 * Holds the parsed subject list. Each Data entry pairs a subject's name and type with its
 * teacher's name, surname, email and phone, and the getters return them unchanged.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Subjects of the student with the teacher of each.
 */
public class SubjectModel {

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

        public String name;
        public String type;
        /**
         * teacher_name and surname are kept apart, and there is no combined name field.
         */
        public String teacher_name;
        public String surname;
        public String email;
        /**
         * Kept as text, so leading zeros or a plus sign survive.
         */
        public String phone;

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSurname() {
            return surname;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getType() {
            return type;
        }
    }
}
