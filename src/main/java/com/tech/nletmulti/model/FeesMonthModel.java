/*
 * Holds the parsed fee-month reply, where student_due_fee and the month list sit side by side at
 * the top level. Every getter returns its field without parsing.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Months that can be paid for, and the total due as int text in student_due_fee.
 */
public class FeesMonthModel {

    public String msg;
    public String response;
    /**
     * Kept as text, so any arithmetic on it needs a parse by the caller first.
     */
    public String student_due_fee;
    public ArrayList<GetMonthList> fee_month_list;

    public ArrayList<GetMonthList> getFee_month_list() {
        return fee_month_list;
    }

    public String getMsg() {
        return msg;
    }

    public String getResponse() {
        return response;
    }

    public String getStudent_due_fee() {
        return student_due_fee;
    }

    public class GetMonthList {

        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
