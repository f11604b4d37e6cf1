/*
 * Holds one parsed list reply whose Data entries describe downloadable or viewable items. Every
 * getter returns its field as set, so the screen decides whether file or url applies.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Shared by the syllabus, study material, other downloads, assignment and video lists. file
 * and url are full links; class_name may be null (shown as "All").
 */
public class StudyMaterialModel {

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

        public String id;
        public String title;
        public String note;
        public String file;
        public String url;
        /**
         * Plain text, with no fixed set of values checked here.
         */
        public String type;
        /**
         * Returned as is, including null. Null becomes "All" only where it is shown, not here.
         */
        public String class_name;
        public String section;
        public String date;

        public String getClass_name() {
            return class_name;
        }

        public String getDate() {
            return date;
        }

        public String getFile() {
            return file;
        }

        public String getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public String getSection() {
            return section;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
