/*
 * Exam schedule list reply: a response and msg string plus a flat list of Data rows, each with its
 * exam and subject ids, date, start and end fields, room, marks and notes. Unlike ExamModel, the
 * rows sit directly under the reply with no class or section wrapper. Every row field is a String
 * with its own getter and setter, so rows can be built or edited in code, and values must be
 * parsed before any arithmetic.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class ExamScheduleModel {

    public String response;
    /**
     * Null until filled or set; setData stores the caller's list itself, so later edits to that
     * list show through getData.
     */
    public ArrayList<Data> data;
    public String msg;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Inner class, so a row built in code needs a reply instance, as in reply.new Data().
     */
    public class Data{

        public String id;
        public String exam_id;
        public String session_id;
        public String type;
        /**
         * note and exam_note are separate fields filled from separate keys, and either may be null
         * independently of the other.
         */
        public String note;
        public String is_active;
        public String date_of_exam;
        /**
         * start_to and end_from are stored as given, with no check that one comes before the
         * other.
         */
        public String start_to;
        public String end_from;
        public String room_no;
        /**
         * subject_id and teacher_subject_id are distinct ids kept side by side; nothing here links
         * one to the other or checks one against the other.
         */
        public String subject_id;
        /**
         * Marks are text, so compare them numerically after parsing: as strings, "100" sorts
         * before "35" because '1' precedes '3'.
         */
        public String full_marks;
        public String passing_marks;
        public String name;
        public String created_at;
        public String updated_at;
        public String exam_note;
        public String teacher_subject_id;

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

        public String getExam_note() {
            return exam_note;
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

        public String getPassing_marks() {
            return passing_marks;
        }

        public String getRoom_no() {
            return room_no;
        }

        public String getSession_id() {
            return session_id;
        }

        public String getStart_to() {
            return start_to;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getTeacher_subject_id() {
            return teacher_subject_id;
        }

        public String getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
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

        public void setExam_note(String exam_note) {
            this.exam_note = exam_note;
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

        public void setPassing_marks(String passing_marks) {
            this.passing_marks = passing_marks;
        }

        public void setRoom_no(String room_no) {
            this.room_no = room_no;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public void setStart_to(String start_to) {
            this.start_to = start_to;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setTeacher_subject_id(String teacher_subject_id) {
            this.teacher_subject_id = teacher_subject_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
