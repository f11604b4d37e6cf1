/*
 * Holds the questions of one online exam as msg and response strings plus a list of entries. Each
 * entry has the question text, five option texts opt_a to opt_e, the correct value and several ids
 * and timestamps. Each entry also carries selectedOption, the only field with a setter. Neither it
 * nor section_type has a getter, so both are read straight from the public fields.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class OnlineExamQuestionModel {

    public String msg;
    public String response;
    public ArrayList<ExamData> exam_data;

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    public ArrayList<ExamData> getExam_data() {
        return exam_data;
    }

    public class ExamData {

        /**
         * correct and selectedOption are both plain strings, so an equality check between them
         * succeeds only when both use exactly the same text for an option.
         */
        public String correct;
        public String created_at;
        public String id;
        public String is_active;
        public String min_marks;
        public String onlineexam_id;
        public String opt_a;
        public String opt_b;
        public String opt_c;
        public String opt_d;
        public String opt_e;
        public String question;
        public String question_id;
        public String session_id;
        public String subject_id;
        public String updated_at;
        public String section_type;
        /**
         * Stays null until setSelectedOption is called, so a null value marks an entry that was
         * never set.
         */
        public String selectedOption;

        /**
         * Overwrites any earlier value, so a second call replaces the previous choice and passing
         * null clears it.
         */
        public void setSelectedOption(String selectedOption) {
            this.selectedOption = selectedOption;
        }

        public String getCorrect() {
            return correct;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getMin_marks() {
            return min_marks;
        }

        public String getOnlineexam_id() {
            return onlineexam_id;
        }

        public String getOpt_a() {
            return opt_a;
        }

        public String getOpt_b() {
            return opt_b;
        }

        public String getOpt_c() {
            return opt_c;
        }

        public String getOpt_d() {
            return opt_d;
        }

        public String getOpt_e() {
            return opt_e;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getSession_id() {
            return session_id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getUpdated_at() {
            return updated_at;
        }
    }
}
