/*
 * One attendance entry for a single date, held flat with no wrapper list, where every field,
 * including the is_active flag and the type id, is a String. Each getter has a matching setter, so
 * instances can be built in code as well as parsed.
 */
package com.tech.nletmulti.model;

public class CalendarModel {

    public String key;
    public String date;
    public String student_session_id;
    public String att_type;
    public String remark;
    /**
     * Because this flag is a String, compare it by value with equals, not ==, and allow for null.
     */
    public String is_active;
    public String attendence_type_id;

    public String getAtt_type() {
        return att_type;
    }

    public String getAttendence_type_id() {
        return attendence_type_id;
    }

    public String getDate() {
        return date;
    }

    public String getIs_active() {
        return is_active;
    }

    public String getKey() {
        return key;
    }

    public String getRemark() {
        return remark;
    }

    public String getStudent_session_id() {
        return student_session_id;
    }

    public void setAtt_type(String att_type) {
        this.att_type = att_type;
    }

    public void setAttendence_type_id(String attendence_type_id) {
        this.attendence_type_id = attendence_type_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStudent_session_id(String student_session_id) {
        this.student_session_id = student_session_id;
    }
}
