/*
 * Consent-letter list reply: a response string and a list of Data rows, each with an id, status,
 * title, description, an assignment id and a download link, all as strings and read through
 * getters only.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class ConsentListModel {

    public String response;
    /**
     * Null until filled; a reply without a data entry leaves it null, so check before iterating.
     */
    public ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public class Data{

        public String id;
        public String status;
        public String title;
        public String description;
        public String assign_concern_latter_id;
        public String link_download;

        public String getAssign_concern_latter_id() {
            return assign_concern_latter_id;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getLink_download() {
            return link_download;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
