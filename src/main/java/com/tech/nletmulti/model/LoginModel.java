/*
 * Login reply: response, msg and role strings; a single user_data object for the signed-in account
 * with its school, currency, date format and time zone settings; and a parent_childs list of child
 * entries holding an image, name and student id. role appears twice, at the top level and inside
 * user_data, as separate fields filled from separate keys.
 */
package com.tech.nletmulti.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginModel {

    public String response;
    public String msg;
    /**
     * Null when the reply carries no user_data entry, so check it before calling
     * getUser_data().getName() or similar.
     */
    public Data user_data;
    public ArrayList<ParentChild> parent_childs;
    public String role;

    public String getMsg() {
        return msg;
    }

    public ArrayList<ParentChild> getParent_childs() {
        return parent_childs;
    }

    public String getResponse() {
        return response;
    }

    public String getRole() {
        return role;
    }

    public Data getUser_data() {
        return user_data;
    }

    public class Data{

        public String role;
        public String student_id;
        public String username;
        public String session_id;
        public String name;
        public String image;
        public String sch_name;
        public String currency_symbol;
        public String date_format;
        public String timezone;
        /**
         * An int, so an unset count reads as 0, unlike the String fields, which read as null.
         */
        public int login_count;
        public String user_id;

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public String getImage() {
            return image;
        }

        public int getLogin_count() {
            return login_count;
        }

        public String getName() {
            return name;
        }

        public String getRole() {
            return role;
        }

        public String getSch_name() {
            return sch_name;
        }

        public String getSession_id() {
            return session_id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Setters cover only role, student_id and username; the other fields change only through
         * direct public access.
         */
        public void setRole(String role) {
            this.role = role;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * An inner class like Data, so each entry built in code needs a LoginModel instance, as in
     * login.new ParentChild().
     */
    public class ParentChild implements Serializable {

        public String image;
        public String name;
        public String student_id;


        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getStudent_id() {
            return student_id;
        }
    }

}
