/*
 * Holds one response as two status strings, msg and response, plus a list of class entries. Each
 * entry gives class, section and subject ids, a name, title, type, document reference and video
 * URL as text. Every field is public and each getter returns it as stored, so anything never
 * assigned reads as null and the list returned is the same object the model holds.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class OnlineClassModel {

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

    /**
     * A non-static inner class, so creating an entry with new needs an enclosing OnlineClassModel
     * instance.
     */
    public class ExamData {

        public String class_id;
        public String doc;
        public String name;
        public String section_id;
        public String subject_id;
        public String title;
        public String type;
        public String video_url;

        public String getClass_id() {
            return class_id;
        }

        public String getDoc() {
            return doc;
        }

        public String getName() {
            return name;
        }

        public String getSection_id() {
            return section_id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
