/*
 * Event list reply: a response string and a list of Data rows describing calendar events with
 * title, description, start and end dates, colour, type, audience and month labels. Data is a
 * static nested class, so code can create rows directly with new EventModel.Data(), without an
 * EventModel instance.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class EventModel {

    public String response;
    public ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Setters exist for seven of the thirteen fields (date, day, description, title, start date
     * and both month fields); id, end_date, is_active, event_for, event_color and event_type have
     * getters only and change only through the public fields.
     */
    public static class Data{

        public String id;
        public String event_title;
        public String event_description;
        public String start_date;
        public String end_date;
        public String is_active;
        public String event_for;
        public String event_color;
        public String event_type;
        /**
         * date and day are separate from start_date and end_date, and each is read and set on its
         * own, so updating one leaves the others as they were.
         */
        public String date;
        public String day;
        public String event_start_month;
        public String event_end_month;

        public String getDate() {
            return date;
        }

        public String getDay() {
            return day;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getEvent_color() {
            return event_color;
        }

        public String getEvent_description() {
            return event_description;
        }

        public String getEvent_end_month() {
            return event_end_month;
        }

        public String getEvent_for() {
            return event_for;
        }

        public String getEvent_start_month() {
            return event_start_month;
        }

        public String getEvent_title() {
            return event_title;
        }

        public String getEvent_type() {
            return event_type;
        }

        public String getId() {
            return id;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setEvent_description(String event_description) {
            this.event_description = event_description;
        }

        public void setEvent_end_month(String event_end_month) {
            this.event_end_month = event_end_month;
        }

        public void setEvent_start_month(String event_start_month) {
            this.event_start_month = event_start_month;
        }

        public void setEvent_title(String event_title) {
            this.event_title = event_title;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }
    }

}
