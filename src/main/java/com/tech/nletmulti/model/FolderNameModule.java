/*
 * Holds the parsed gallery-folder reply. folderDetail lists the folders, and plain getters return
 * each entry's id, name and image count.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Gallery folders with the number of images in each.
 */
public class FolderNameModule {

    public String msg;
    public String response;
    public ArrayList<FolderDetail> folderDetail;

    public ArrayList<FolderDetail> getFolderDetail() {
        return folderDetail;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    public class FolderDetail {

        public String id;
        public String name;
        /**
         * The count arrives as text, not a number, so comparisons or sums need a parse first.
         */
        public String number_of_image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber_of_image() {
            return number_of_image;
        }
    }
}
