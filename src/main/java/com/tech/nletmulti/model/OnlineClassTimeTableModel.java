/*
 * Holds a timetable response as msg and response strings plus a list of days. Each day carries its
 * name and a list of periods with a period label, subject name, teacher name and link. Getters
 * hand back the stored references, so callers share the lists and see null for anything never
 * assigned.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class OnlineClassTimeTableModel {

    public String msg;
    public String response;
    public ArrayList<Data> data;

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public class Data {

        public String day;
        public ArrayList<PeriodDetail> detail;

        public String getDay() {
            return day;
        }

        public ArrayList<PeriodDetail> getDetail() {
            return detail;
        }

        /**
         * Nested two levels deep as non-static classes, so a PeriodDetail can only be built
         * through a Data instance, which itself needs an outer model.
         */
        public class PeriodDetail {

            public String link;
            public String period;
            public String subject_name;
            public String teacher_name;

            public String getLink() {
                return link;
            }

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
