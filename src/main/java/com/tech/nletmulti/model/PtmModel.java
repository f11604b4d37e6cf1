/*
 * Holds a timeline response as response and msg strings plus a Data object whose list holds
 * entries with date, timeline_date, title, description, document and student id, all strings. Data
 * exposes the list through getTimelineList and setTimelineList, whose names differ from the field
 * timeline that they read and write.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class PtmModel {

    public String response, msg;
    public Data data;

    public class Data {

        /**
         * The field is named timeline while its accessors say TimelineList, so code that uses the
         * public field directly must use timeline.
         */
        public ArrayList<TimelineData> timeline;

        public ArrayList<TimelineData> getTimelineList() {
            return timeline;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through
         * getTimelineList.
         */
        public void setTimelineList(ArrayList<TimelineData> timelineList) {
            this.timeline = timelineList;
        }

        public class TimelineData {
            /**
             * date and timeline_date are separate strings with no format or relation enforced, and
             * either may be null on its own.
             */
            public String date, description, document,student_id, timeline_date, title;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDocument() {
                return document;
            }

            public void setDocument(String document) {
                this.document = document;
            }

            public String getStudent_id() {
                return student_id;
            }

            public void setStudent_id(String student_id) {
                this.student_id = student_id;
            }

            public String getTimeline_date() {
                return timeline_date;
            }

            public void setTimeline_date(String timeline_date) {
                this.timeline_date = timeline_date;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
