/*
 * Holds the parsed gallery-image reply, in which each Data entry pairs an image path with a folder
 * id.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Images of the gallery. name is a file path that the screens append to one of the ApiConfig
 * prefixes.
 */
public class GalleryModel {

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

    /**
     * A non-static inner class, so each entry is tied to an enclosing GalleryModel.
     */
    public class Data {

        public String folder_id;
        public String name;

        public String getFolder_id() {
            return folder_id;
        }

        public String getName() {
            return name;
        }
    }
}
