/*
 * Hostel list reply: msg and response strings plus a list of Data rows, each describing one hostel
 * with its type, name, intake, address, description, active flag and timestamps. All row values
 * are Strings, and each field on both levels has a getter and setter, so a reply can be assembled
 * in code as well as parsed.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class HotelModel {

    public String msg;
    public String response;
    /**
     * Null until filled; setData stores the given list directly, so changes the caller later makes
     * to that list appear here.
     */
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

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public class Data{

        public String id;
        public String type;
        public String hostel_name;
        /**
         * intake is text; Integer.parseInt("") throws NumberFormatException, so guard against
         * empty or null values before parsing.
         */
        public String intake;
        public String address;
        public String description;
        /**
         * is_active is a String flag, so compare it with equals rather than ==, which checks
         * identity.
         */
        public String is_active;
        public String created_at;
        public String updated_at;

        public String getAddress() {
            return address;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public String getHostel_name() {
            return hostel_name;
        }

        public String getId() {
            return id;
        }

        public String getIntake() {
            return intake;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHostel_name(String hostel_name) {
            this.hostel_name = hostel_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntake(String intake) {
            this.intake = intake;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
