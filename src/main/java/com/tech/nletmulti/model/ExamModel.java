/*
 * Exam schedule reply for one class and section: a msg and response string and a single Data
 * object that holds the class and section ids and a list of ExamSchedule rows. The chain runs from
 * ExamModel to Data to ExamSchedule, and both nested classes are inner, so rows built in code need
 * the chain of outer instances, as in model.new Data() and then data.new ExamSchedule(). Every
 * field on all three levels is a String apart from the list, so marks, dates and times must be
 * parsed before comparing or computing.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class ExamModel {

    public String msg;
    public String response;
    /**
     * Null until set; getData().getExamSchedule() throws NullPointerException when this is null,
     * so check both steps.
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

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public class Data{

        public String class_id;
        public String section_id;
        /**
         * The accessors for this field are named getExamSchedule and setExamSchedule, yet
         * field-name binding reads the key examList; renaming the field, not the accessors,
         * changes which key fills it.
         */
        public ArrayList<ExamSchedule> examList;

        public String getClass_id() {
            return class_id;
        }

        /**
         * Returns the field itself, so adding to or removing from the result changes this Data.
         */
        public ArrayList<ExamSchedule> getExamSchedule() {
            return examList;
        }

        public String getSection_id() {
            return section_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        /**
         * Stores the given list itself, so later changes the caller makes to that list show up
         * here.
         */
        public void setExamSchedule(ArrayList<ExamSchedule> examList) {
            this.examList = examList;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public class ExamSchedule{

            public String id;
            public String name;
            public String exam_id;
            /**
             * Inside ExamSchedule, these class_id and section_id fields hide Data's fields of the
             * same name, so unqualified uses here always mean the row's own values; reach the
             * enclosing ones with Data.this.class_id.
             */
            public String class_id;
            public String section_id;
            public String class_name;
            public String section_name;
            /**
             * session_id and sesion_id are two distinct fields with their own getters and setters;
             * a reply carrying only one key leaves the other null, so read whichever one the
             * source fills.
             */
            public String session_id;
            public String sesion_id;
            public String exam_type;
            /**
             * order_number is text, so sorting on it as a String puts "10" before "2"; parse it
             * first.
             */
            public String order_number;
            public String note;
            public String is_active;
            public String date_of_exam;
            public String start_to;
            public String end_from;
            public String room_no;
            public String term_id;
            /**
             * full_marks and passing_marks are text, so parse both before comparing: under
             * String.compareTo, "9" counts as greater than "10".
             */
            public String full_marks;
            public String passing_marks;
            /**
             * created_at and updated_at are kept as raw strings, with no parsing or time-zone
             * handling here.
             */
            public String created_at;
            public String updated_at;
            public String teacher_subject_id;

            /**
             * Each of the 23 fields has a matching getter and setter, so a row can be fully built
             * or edited in code.
             */
            public String getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDate_of_exam() {
                return date_of_exam;
            }

            public String getEnd_from() {
                return end_from;
            }

            public String getExam_id() {
                return exam_id;
            }

            public String getExam_type() {
                return exam_type;
            }

            public String getFull_marks() {
                return full_marks;
            }

            public String getId() {
                return id;
            }

            public String getIs_active() {
                return is_active;
            }

            public String getName() {
                return name;
            }

            public String getNote() {
                return note;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getPassing_marks() {
                return passing_marks;
            }

            public String getRoom_no() {
                return room_no;
            }

            public String getSection_id() {
                return section_id;
            }

            public String getSection_name() {
                return section_name;
            }

            public String getSesion_id() {
                return sesion_id;
            }

            public String getSession_id() {
                return session_id;
            }

            public String getStart_to() {
                return start_to;
            }

            public String getTeacher_subject_id() {
                return teacher_subject_id;
            }

            public String getTerm_id() {
                return term_id;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDate_of_exam(String date_of_exam) {
                this.date_of_exam = date_of_exam;
            }

            public void setEnd_from(String end_from) {
                this.end_from = end_from;
            }

            public void setExam_id(String exam_id) {
                this.exam_id = exam_id;
            }

            public void setExam_type(String exam_type) {
                this.exam_type = exam_type;
            }

            public void setFull_marks(String full_marks) {
                this.full_marks = full_marks;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_active(String is_active) {
                this.is_active = is_active;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public void setPassing_marks(String passing_marks) {
                this.passing_marks = passing_marks;
            }

            public void setRoom_no(String room_no) {
                this.room_no = room_no;
            }

            public void setSection_id(String section_id) {
                this.section_id = section_id;
            }

            public void setSection_name(String section_name) {
                this.section_name = section_name;
            }

            public void setSesion_id(String sesion_id) {
                this.sesion_id = sesion_id;
            }

            public void setSession_id(String session_id) {
                this.session_id = session_id;
            }

            public void setStart_to(String start_to) {
                this.start_to = start_to;
            }

            public void setTeacher_subject_id(String teacher_subject_id) {
                this.teacher_subject_id = teacher_subject_id;
            }

            public void setTerm_id(String term_id) {
                this.term_id = term_id;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
