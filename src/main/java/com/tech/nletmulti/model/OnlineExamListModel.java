/*
 * Holds a list of online exams alongside msg and response strings. Each ExamList entry describes
 * one exam with ids, from and to dates and times, duration, question count, passing percentage and
 * flags, every one stored as a String. Nothing is parsed or checked here, so callers that compare
 * times or count questions must convert the text themselves and cope with null or empty values.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class OnlineExamListModel {

    public String msg;
    public String response;
    public ArrayList<ExamList> exam_list;

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    public ArrayList<ExamList> getExam_list() {
        return exam_list;
    }

    /**
     * Non-static inner class; each instance is bound to an enclosing OnlineExamListModel.
     */
    public class ExamList {

        public String attempt;
        public String counter;
        public String created_at;
        public String description;
        /**
         * Numeric-looking values such as duration, total_questions and passing_percentage are
         * text. Integer.parseInt on an empty or null value throws, and comparing them as strings
         * misorders them, since "9" sorts after "10".
         */
        public String duration;
        public String exam;
        /**
         * exam_from, exam_to, time_from and time_to carry no fixed format here, so any date or
         * time comparison depends on how a caller parses them.
         */
        public String exam_from;
        public String exam_to;
        public String id;
        /**
         * is_active and publish_result are flags held as strings, so a check must compare against
         * exact text rather than a boolean.
         */
        public String is_active;
        public String onlineexam_student_id;
        public String passing_percentage;
        public String publish_result;
        public String session_id;
        public String time_from;
        public String time_to;
        public String total_questions;
        public String updated_at;

        public String getAttempt() {
            return attempt;
        }

        public String getCounter() {
            return counter;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public String getDuration() {
            return duration;
        }

        public String getExam() {
            return exam;
        }

        public String getExam_from() {
            return exam_from;
        }

        public String getExam_to() {
            return exam_to;
        }

        public String getId() {
            return id;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getOnlineexam_student_id() {
            return onlineexam_student_id;
        }

        public String getPassing_percentage() {
            return passing_percentage;
        }

        public String getPublish_result() {
            return publish_result;
        }

        public String getSession_id() {
            return session_id;
        }

        public String getTime_from() {
            return time_from;
        }

        public String getTime_to() {
            return time_to;
        }

        public String getTotal_questions() {
            return total_questions;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
