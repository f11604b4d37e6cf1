/*
 * Holds one monthly attendance summary reply: a top-level msg and response string plus a single
 * nested Data object whose counters are all text. Callers read the totals through Data's getters,
 * and the setters on both levels let code build or patch an instance by hand as well as from
 * parsed JSON.
 */
package com.tech.nletmulti.model;

public class AttandenceReportModel {


    public String msg;

    public String response;

    /**
     * Null until set or filled from a reply that carries a data object, so getData() can return
     * null.
     */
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

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Inner (non-static) class, so building one in code needs an outer instance, as in report.new
     * Data().
     */
    public class Data{
        /**
         * Counts arrive as strings, so parse them before doing arithmetic; Integer.parseInt throws
         * NumberFormatException on null or on "".
         */
        public String total_late;
        public String total_present;
        public String total_absent;
        public String selectedMonth;
        public String ssId;
        public String total_holiday;
        public String total_half_day;

        public String getSelectedMonth() {
            return selectedMonth;
        }

        public String getSsId() {
            return ssId;
        }

        public String getTotal_absent() {
            return total_absent;
        }

        public String getTotal_half_day() {
            return total_half_day;
        }

        public String getTotal_holiday() {
            return total_holiday;
        }

        public String getTotal_late() {
            return total_late;
        }

        public String getTotal_present() {
            return total_present;
        }

        public void setSelectedMonth(String selectedMonth) {
            this.selectedMonth = selectedMonth;
        }

        public void setSsId(String ssId) {
            this.ssId = ssId;
        }

        public void setTotal_absent(String total_absent) {
            this.total_absent = total_absent;
        }

        public void setTotal_half_day(String total_half_day) {
            this.total_half_day = total_half_day;
        }

        public void setTotal_holiday(String total_holiday) {
            this.total_holiday = total_holiday;
        }

        public void setTotal_late(String total_late) {
            this.total_late = total_late;
        }

        public void setTotal_present(String total_present) {
            this.total_present = total_present;
        }
    }
}
