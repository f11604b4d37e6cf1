/*
 * Holds the result of an online exam as msg and response strings plus one Data object carrying
 * summary totals and two lists. question_result gives per-question entries that combine the
 * question text, options, correct value and the chosen select_option. result_prepare holds slimmer
 * rows that carry a question id, a student id and a select_option. All values, including counts
 * and marks, are strings returned as stored.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class OnlineExamReportModel {

    public String response;
    public String msg;
    public Data data;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * The summary counts and marks are text, so totalling them needs parsing; "3" + "2" joined
         * as strings gives "32", not 5.
         */
        public String correct_ans;
        public String mrks_obtain;
        public String not_att_ans;
        public String total_mrks;
        public String wrong_ans;
        /**
         * Either list is null if never set, so iterating needs a null check first. This class does
         * not keep the two lists in the same order or length.
         */
        public ArrayList<QuestionResult> question_result;
        public ArrayList<ResultPrepare> result_prepare;

        public String getCorrect_ans() {
            return correct_ans;
        }

        public String getMrks_obtain() {
            return mrks_obtain;
        }

        public String getNot_att_ans() {
            return not_att_ans;
        }

        public ArrayList<QuestionResult> getQuestion_result() {
            return question_result;
        }

        public ArrayList<ResultPrepare> getResult_prepare() {
            return result_prepare;
        }

        public String getTotal_mrks() {
            return total_mrks;
        }

        public String getWrong_ans() {
            return wrong_ans;
        }

        /**
         * Holds correct and select_option side by side in one entry, so a question's chosen and
         * correct values can be read together without consulting result_prepare.
         */
        public class QuestionResult {

            public String correct;
            public String created_at;
            public String id;
            public String is_active;
            public String min_marks;
            public String onlineexam_id;
            public String onlineexam_student_result_id;
            public String opt_a;
            public String opt_b;
            public String opt_c;
            public String opt_d;
            public String opt_e;
            public String question;
            public String question_id;
            public String select_option;
            public String session_id;
            public String subject_name;
            public String updated_at;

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

            public String getOnlineexam_student_result_id() {
                return onlineexam_student_result_id;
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

            public String getSelect_option() {
                return select_option;
            }

            public String getSession_id() {
                return session_id;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }

        /**
         * Carries only ids and the selected option and holds no reference to a question object, so
         * matching a row to its question means comparing onlineexam_question_id by value.
         */
        public class ResultPrepare {
            public String id;
            public String onlineexam_question_id;
            public String onlineexam_student_id;
            public String select_option;

            public String getId() {
                return id;
            }

            public String getOnlineexam_question_id() {
                return onlineexam_question_id;
            }

            public String getOnlineexam_student_id() {
                return onlineexam_student_id;
            }

            public String getSelect_option() {
                return select_option;
            }
        }
    }
}
