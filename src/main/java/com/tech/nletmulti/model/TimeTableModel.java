/*
 * Holds the parsed timetable in two levels: one Data per day, each with a detail list of periods
 * that carry the period label, subject and teacher.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Timetable grouped by day. A period whose subject_name is "-" or null is a free period.
 */
public class TimeTableModel {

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

        public String day;
        /**
         * Periods stay in the order the reply lists them; nothing here sorts them.
         */
        public ArrayList<PeriodDetail> detail;

        public String getDay() {
            return day;
        }

        public ArrayList<PeriodDetail> getDetail() {
            return detail;
        }

        public class PeriodDetail {

            public String period;
            /**
             * The free-period markers "-" and null are not told apart here, so a caller has to
             * check for both.
             */
            public String subject_name;
            public String teacher_name;

            public String getPeriod() {
                return period;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getTeacher_name() {
                return teacher_name;
            }
        }
    }
}
