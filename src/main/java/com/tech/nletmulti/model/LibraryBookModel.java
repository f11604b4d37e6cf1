/*
 * Library issue list reply: response and msg strings plus a list of Data rows, one per book
 * record, with its title, number, author, quantity, issue, due and return dates, returned flag and
 * fine. Every row value is a String, and each field on both levels has a getter and setter, so
 * entries can be built in code as well as parsed.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class LibraryBookModel {

    public String response;
    public String msg;
    /**
     * Null until filled; setData keeps the caller's list itself.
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
        public String book_title;
        public String book_no;
        public String due_date;
        public String issue_date;
        public String qty;
        /**
         * is_returned is text, so test it with equals against the value the source sends; ==
         * compares references and can fail for strings that are equal.
         */
        public String is_returned;
        public String author;
        /**
         * fine and qty are strings, so parse them before summing: "5" + "10" concatenates to
         * "510".
         */
        public String fine;
        /**
         * return_date may be null or empty for a row and is not checked against due_date or
         * issue_date here.
         */
        public String return_date;

        public String getAuthor() {
            return author;
        }

        public String getBook_no() {
            return book_no;
        }

        public String getBook_title() {
            return book_title;
        }

        public String getDue_date() {
            return due_date;
        }

        public String getFine() {
            return fine;
        }

        public String getId() {
            return id;
        }

        public String getIs_returned() {
            return is_returned;
        }

        public String getIssue_date() {
            return issue_date;
        }

        public String getQty() {
            return qty;
        }

        public String getReturn_date() {
            return return_date;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBook_no(String book_no) {
            this.book_no = book_no;
        }

        public void setBook_title(String book_title) {
            this.book_title = book_title;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public void setFine(String fine) {
            this.fine = fine;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_returned(String is_returned) {
            this.is_returned = is_returned;
        }

        public void setIssue_date(String issue_date) {
            this.issue_date = issue_date;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setReturn_date(String return_date) {
            this.return_date = return_date;
        }
    }
}
