/*
 * List of classes, each an id with a display name, read through getters and with no setters.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClassListModel  {

    public String response;
    public ArrayList<Classes> data;

    public ArrayList<Classes> getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public class Classes{

        public String id;
        /**
         * The JSON key "class" is a Java keyword, so it binds to className through this
         * annotation.
         */
        @SerializedName("class")
        public String className;

        public String getClassName() {
            return className;
        }

        public String getId() {
            return id;
        }

    }

}
