/*
 * Holds a response made of response and msg strings plus the parent_childs list of ChildDetail
 * entries, each with a name, student id and image string. Every field has a getter and a setter
 * that read or replace it unchanged.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class StudentDetailModel {
    public String response;

    public void setResponse(String response) {
        this.response = response;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the given list itself, so later edits to that list show through getParent_childs.
     */
    public void setParent_childs(ArrayList<ChildDetail> parentChilds) {
        this.parent_childs = parentChilds;
    }

    /**
     * Declared after the setters that use them, which Java allows because field order does not
     * affect access from methods.
     */
    public String msg;
    public ArrayList<ChildDetail> parent_childs;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ChildDetail> getParent_childs() {
        return parent_childs;
    }

    public class ChildDetail {

        public String name;
        public String student_id;
        public String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
