/*
 * Leave application list reply: a msg and response string plus a list of DataItem rows, each
 * pairing one leave request (dates, description, document, status, reply) with the student's name,
 * class, section, roll number and admission number. Every field is private and tied to its JSON
 * key by @SerializedName, so Java names can follow camelCase while the keys stay snake_case. There
 * are getters only, so code outside LeaveModel can read a parsed reply but not change it.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LeaveModel {

    @SerializedName("msg")
    private String msg;

    @SerializedName("response")
    private String response;

    /**
     * Null when the reply has no data entry, so check it before looping over getData().
     */
    @SerializedName("data")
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
     * Inner class, so an instance needs a LeaveModel, as in model.new DataItem(); with no setters,
     * such an instance keeps null fields unless they are filled reflectively, as Gson does.
     */
    public class DataItem{

        @SerializedName("id")
        private String id;

        @SerializedName("date")
        private String date;

        /**
         * The Java name can change freely because the annotation fixes the key; editing the
         * annotation string is what changes which JSON key fills the field.
         */
        @SerializedName("student_session_id")
        private String studentSessionId;

        @SerializedName("date_from")
        private String dateFrom;

        @SerializedName("date_to")
        private String dateTo;

        @SerializedName("description")
        private String description;

        @SerializedName("doc")
        private String doc;

        @SerializedName("status")
        private String status;

        @SerializedName("updated_at")
        private String updatedAt;

        @SerializedName("reply")
        private String reply;

        @SerializedName("firstname")
        private String firstname;

        @SerializedName("lastname")
        private String lastname;

        /**
         * "class" is a Java keyword, so that key lands in jsonMemberClass and is read through
         * getJsonMemberClass.
         */
        @SerializedName("class")
        private String jsonMemberClass;

        @SerializedName("section")
        private String section;

        @SerializedName("section_id")
        private String sectionId;

        @SerializedName("class_id")
        private String classId;

        @SerializedName("roll_no")
        private String rollNo;

        @SerializedName("admission_no")
        private String admissionNo;

        @SerializedName("created_at")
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
