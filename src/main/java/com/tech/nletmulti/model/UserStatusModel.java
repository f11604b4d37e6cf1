/*
 * Holds a parsed user status reply: three top-level strings plus nested data with the user's
 * status, a login count and an access record of id, token, user id and two timestamps. Each getter
 * returns its public field as stored.
 */
package com.tech.nletmulti.model;

public class UserStatusModel {
    public String response, msg, success;

    public Data data;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Data and AccessData are inner classes, not static ones, so each instance needs an enclosing
     * instance of its outer class.
     */
    public class Data{

        public String user_status;

        public int login_count;

        public AccessData access_data;

        public AccessData getAccess_data() {
            return access_data;
        }

        public int getLogin_count() {
            return login_count;
        }

        public String getUser_status() {
            return user_status;
        }

        public class AccessData{

            public String id,user_token,user_id,created_at,updated_at;

            public String getCreated_at() {
                return created_at;
            }

            public String getId() {
                return id;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_token() {
                return user_token;
            }
        }
    }
}
