/*
 * Holds the parsed fees-paid reply, in which data wraps fee_data, the list of receipts. Each
 * StudentFeesPaid keeps the receipt number, dates, status and amounts exactly as sent, so any
 * total is worked out by the caller after parsing each amount.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

/**
 * Fees already paid, listed under data.fee_data. Amounts are text; cancel_amount is parsed as
 * an int.
 */
public class StudentFeesModule {

    public String msg;
    public String response;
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

    public class Data {

        public ArrayList<StudentFeesPaid> fee_data;

        public ArrayList<StudentFeesPaid> getFee_data() {
            return fee_data;
        }

        public class StudentFeesPaid {

            public String id;
            public String receipt_no;
            public String duration_date;
            public String status;
            public String receipt_date;
            /**
             * fine, paid_amount and due_amount are each separate text, and none is derived from
             * the others here.
             */
            public String fine;
            public String paid_amount;
            public String due_amount;
            /**
             * Plain text. Integer.parseInt throws NumberFormatException on null, on empty text and
             * on decimal text such as "12.5", so a caller parsing it has to handle those cases.
             */
            public String cancel_amount;

            public String getCancel_amount() {
                return cancel_amount;
            }

            public String getDue_amount() {
                return due_amount;
            }

            public String getDuration_date() {
                return duration_date;
            }

            public String getFine() {
                return fine;
            }

            public String getId() {
                return id;
            }

            public String getPaid_amount() {
                return paid_amount;
            }

            public String getReceipt_date() {
                return receipt_date;
            }

            public String getReceipt_no() {
                return receipt_no;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
