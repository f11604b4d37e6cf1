/*
 * Holds a payment receipt response as an int response code, a msg and a Data object wrapping one
 * FeesDetail record. FeesDetail flattens receipt, amount, payment mode, bank and student fields
 * into one long set of String fields. Each field has a matching getter and setter that read or
 * replace it without checks. Callers go from the model to getData to getFeeDetail, and any of
 * those steps yields null when that level was never assigned.
 */
package com.tech.nletmulti.model;

public class PaymentRecievedModel {

    /**
     * Unlike the string response in the other models, this one is an int, so it defaults to 0 when
     * unset and is compared numerically rather than with equals.
     */
    public int response;
    public String msg;
    public Data data;

    /**
     * Non-static inner class; creating a Data instance, and through it a FeesDetail, with new
     * needs an enclosing outer instance.
     */
    public class Data {

        /**
         * Null until set, so getData().getFeeDetail() can return null even when data exists;
         * reading a field from that result then throws NullPointerException.
         */
        public FeesDetail feeDetail ;

        public class FeesDetail {


            /**
             * Every value here, including amounts, dates and numbers, is a String that starts as
             * null. Nothing ties related fields together, so the class does not keep due_amount,
             * paid_amount and final_due_amount consistent.
             */
            public String id,student_fees_master_id, fee_group_details, fee_type_ids, receipt_no, receipt_date, paid_amount, payable_amount
                    , mobileno, discount, fine, due_amount, final_due_amount, pay_mode, ct_number, ct_date, bank_name, discription
                    , status, pre_fee_master_id, pre_due_fee, cancel_amount, student_session_id, duration_date, firstname,
                    lastname, father_phone,father_name , admission_no, roll_no, std_id, class_id, section, section_id;

            public String getId() {
                return id;
            }

            /**
             * Like every setter in this class, replaces the field outright with no validation, so
             * an empty string or null is stored as given.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getStudent_fees_master_id() {
                return student_fees_master_id;
            }

            public void setStudent_fees_master_id(String student_fees_master_id) {
                this.student_fees_master_id = student_fees_master_id;
            }

            public String getFee_group_details() {
                return fee_group_details;
            }

            public void setFee_group_details(String fee_group_details) {
                this.fee_group_details = fee_group_details;
            }

            public String getFee_type_ids() {
                return fee_type_ids;
            }

            public void setFee_type_ids(String fee_type_ids) {
                this.fee_type_ids = fee_type_ids;
            }

            public String getReceipt_no() {
                return receipt_no;
            }

            public void setReceipt_no(String receipt_no) {
                this.receipt_no = receipt_no;
            }

            public String getReceipt_date() {
                return receipt_date;
            }

            public void setReceipt_date(String receipt_date) {
                this.receipt_date = receipt_date;
            }

            /**
             * Amount getters return text as stored. Adding paid and payable amounts needs parsing
             * first, because "100" + "50" concatenates to "10050" instead of 150.
             */
            public String getPaid_amount() {
                return paid_amount;
            }

            public void setPaid_amount(String paid_amount) {
                this.paid_amount = paid_amount;
            }

            public String getPayable_amount() {
                return payable_amount;
            }

            public void setPayable_amount(String payable_amount) {
                this.payable_amount = payable_amount;
            }

            public String getMobileno() {
                return mobileno;
            }

            public void setMobileno(String mobileno) {
                this.mobileno = mobileno;
            }

            /**
             * discount and fine are text too. Double.parseDouble throws on a null or empty value,
             * so callers doing arithmetic must supply a default first.
             */
            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getFine() {
                return fine;
            }

            public void setFine(String fine) {
                this.fine = fine;
            }

            public String getDue_amount() {
                return due_amount;
            }

            public void setDue_amount(String due_amount) {
                this.due_amount = due_amount;
            }

            /**
             * final_due_amount is a separate stored value, not computed here from due_amount, fine
             * or discount, so calling one setter leaves the others unchanged.
             */
            public String getFinal_due_amount() {
                return final_due_amount;
            }

            public void setFinal_due_amount(String final_due_amount) {
                this.final_due_amount = final_due_amount;
            }

            /**
             * pay_mode, ct_number, ct_date and bank_name are independent strings; nothing here
             * requires ct_number, ct_date or bank_name to be filled for any particular pay_mode
             * value.
             */
            public String getPay_mode() {
                return pay_mode;
            }

            public void setPay_mode(String pay_mode) {
                this.pay_mode = pay_mode;
            }

            public String getCt_number() {
                return ct_number;
            }

            public void setCt_number(String ct_number) {
                this.ct_number = ct_number;
            }

            public String getCt_date() {
                return ct_date;
            }

            public void setCt_date(String ct_date) {
                this.ct_date = ct_date;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public String getDiscription() {
                return discription;
            }

            public void setDiscription(String discription) {
                this.discription = discription;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPre_fee_master_id() {
                return pre_fee_master_id;
            }

            public void setPre_fee_master_id(String pre_fee_master_id) {
                this.pre_fee_master_id = pre_fee_master_id;
            }

            public String getPre_due_fee() {
                return pre_due_fee;
            }

            public void setPre_due_fee(String pre_due_fee) {
                this.pre_due_fee = pre_due_fee;
            }

            /**
             * cancel_amount is stored alongside the paid amounts with no check against them, so a
             * value larger than paid_amount is accepted.
             */
            public String getCancel_amount() {
                return cancel_amount;
            }

            public void setCancel_amount(String cancel_amount) {
                this.cancel_amount = cancel_amount;
            }

            public String getStudent_session_id() {
                return student_session_id;
            }

            public void setStudent_session_id(String student_session_id) {
                this.student_session_id = student_session_id;
            }

            public String getDuration_date() {
                return duration_date;
            }

            public void setDuration_date(String duration_date) {
                this.duration_date = duration_date;
            }

            /**
             * Name fields are kept apart, so a full display name needs firstname and lastname
             * joined by the caller, and either may be null.
             */
            public String getFirstname() {
                return firstname;
            }

            public void setFirstname(String firstname) {
                this.firstname = firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public void setLastname(String lastname) {
                this.lastname = lastname;
            }

            public String getFather_phone() {
                return father_phone;
            }

            public void setFather_phone(String father_phone) {
                this.father_phone = father_phone;
            }

            public String getFather_name() {
                return father_name;
            }

            public void setFather_name(String father_name) {
                this.father_name = father_name;
            }

            public String getAdmission_no() {
                return admission_no;
            }

            public void setAdmission_no(String admission_no) {
                this.admission_no = admission_no;
            }

            public String getRoll_no() {
                return roll_no;
            }

            public void setRoll_no(String roll_no) {
                this.roll_no = roll_no;
            }

            public String getStd_id() {
                return std_id;
            }

            public void setStd_id(String std_id) {
                this.std_id = std_id;
            }

            /**
             * class_id and section_id are ids, while section is a separate string; the class does
             * not keep section in step with section_id.
             */
            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public String getSection() {
                return section;
            }

            public void setSection(String section) {
                this.section = section;
            }

            public String getSection_id() {
                return section_id;
            }

            public void setSection_id(String section_id) {
                this.section_id = section_id;
            }
        }

        /**
         * Returns the held reference itself, so changes made through it show up in this Data
         * object.
         */
        public FeesDetail getFeeDetail() {
            return feeDetail;
        }

        public void setFeeDetail(FeesDetail feeDetail) {
            this.feeDetail = feeDetail;
        }

    }

    /**
     * Returns the primitive int, so there is no null case and an unset code reads as 0.
     */
    public int getResponse() {
        return response;
    }

    public void setResponse(int response) {
        this.response = response;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null until set, so a chained call such as getData().getFeeDetail() throws
     * NullPointerException when data was never assigned.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
