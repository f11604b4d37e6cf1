package com.tech.nletmulti.model;

import java.util.ArrayList;

import z6.b_2;

/**
 * Unlike the other models, the fields are private and there are no setters, so once filled they
 * can only be read. Each annotation's value is the snake_case name, while the field uses
 * camelCase.
 */
public class LeaveModel {

    @b_2("msg")
    private String msg;

    @b_2("response")
    private String response;

    @b_2("data")
    private ArrayList<DataItem> data;

    public ArrayList<DataItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Non-static inner class: an instance needs an enclosing LeaveModel.
     */
    public class DataItem{

        @b_2("id")
        private String id;

        @b_2("date")
        private String date;

        @b_2("student_session_id")
        private String studentSessionId;

        /**
         * dateFrom and dateTo are unparsed strings. Nothing here checks that dateFrom comes on or
         * before dateTo.
         */
        @b_2("date_from")
        private String dateFrom;

        @b_2("date_to")
        private String dateTo;

        @b_2("description")
        private String description;

        @b_2("doc")
        private String doc;

        /**
         * status and reply are raw text with no fixed set of values enforced here.
         */
        @b_2("status")
        private String status;

        @b_2("updated_at")
        private String updatedAt;

        @b_2("reply")
        private String reply;

        @b_2("firstname")
        private String firstname;

        @b_2("lastname")
        private String lastname;

        /**
         * class is a Java keyword, so this field is named jsonMemberClass and the annotation holds
         * "class".
         */
        @b_2("class")
        private String jsonMemberClass;

        @b_2("section")
        private String section;

        @b_2("section_id")
        private String sectionId;

        @b_2("class_id")
        private String classId;

        @b_2("roll_no")
        private String rollNo;

        @b_2("admission_no")
        private String admissionNo;

        @b_2("created_at")
        private String createdAt;

        public String getAdmissionNo() {
            return admissionNo;
        }

        public String getClassId() {
            return classId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDate() {
            return date;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        public String getDescription() {
            return description;
        }

        public String getDoc() {
            return doc;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getId() {
            return id;
        }

        public String getJsonMemberClass() {
            return jsonMemberClass;
        }

        public String getLastname() {
            return lastname;
        }

        public String getReply() {
            return reply;
        }

        public String getRollNo() {
            return rollNo;
        }

        public String getSection() {
            return section;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getStatus() {
            return status;
        }

        public String getStudentSessionId() {
            return studentSessionId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
