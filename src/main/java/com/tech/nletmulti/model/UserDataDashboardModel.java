/*
 * Holds the parsed student-profile reply, reached as getData().getStudent(), with every profile
 * field of the one student kept as raw text. The student's own details and those of the father,
 * mother and guardian sit side by side as flat fields rather than nested objects. Every getter
 * returns its field unchanged. Data and Student are non-static inner classes, so each level
 * belongs to its enclosing reply object.
 */
package com.tech.nletmulti.model;

/**
 * Profile of one student under data.student. The picture fields are paths relative to the
 * school base URL. class_id, section_id and student_session_id are stored in the preferences by
 * the dashboard, for the requests that send them.
 */
public class UserDataDashboardModel {

    public String msg;
    public String response;
    /**
     * A single object, not a list: one reply describes one student.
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

    public class Data {

        /**
         * getStudent returns this field without a null check. A chain such as
         * getData().getStudent().getFirstname() therefore throws NullPointerException when either
         * level is missing.
         */
        public Student student;

        public Student getStudent() {
            return student;
        }

        public class Student {

            /**
             * firstname and lastname are separate, and there is no full-name field or getter here.
             */
            public String firstname;
            public String lastname;
            public String admission_no;
            /**
             * roll_no and admission_no are text, so values with leading zeros stay exactly as
             * sent.
             */
            public String roll_no;
            public String class_name;
            public String section;
            /**
             * Raw text; no date format is checked or parsed here.
             */
            public String dob;
            public String gender;
            public String email;
            public String current_address;
            public String permanent_address;
            /**
             * A relative path, so it resolves only after ApiConfig has been given the base URL,
             * because its prefixes start as empty strings.
             */
            public String image;
            /**
             * The father, mother and guardian each get name, phone, occupation and picture fields,
             * and the guardian also has relation, email and address.
             */
            public String father_name;
            public String father_phone;
            public String father_occupation;
            public String father_pic;
            public String mother_name;
            public String mother_phone;
            public String mother_occupation;
            public String mother_pic;
            public String guardian_name;
            public String guardian_relation;
            public String guardian_phone;
            public String guardian_email;
            public String guardian_occupation;
            public String guardian_address;
            public String guardian_pic;
            /**
             * class_id, section_id and student_session_id are kept as text, with no check that
             * they are numeric.
             */
            public String class_id;
            public String section_id;
            public String student_session_id;

            /**
             * Every getter below returns its field with no trimming, no default and no null check.
             */
            public String getAdmission_no() {
                return admission_no;
            }

            public String getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getCurrent_address() {
                return current_address;
            }

            public String getDob() {
                return dob;
            }

            public String getEmail() {
                return email;
            }

            public String getFather_name() {
                return father_name;
            }

            public String getFather_occupation() {
                return father_occupation;
            }

            public String getFather_phone() {
                return father_phone;
            }

            public String getFather_pic() {
                return father_pic;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getGender() {
                return gender;
            }

            public String getGuardian_address() {
                return guardian_address;
            }

            public String getGuardian_email() {
                return guardian_email;
            }

            public String getGuardian_name() {
                return guardian_name;
            }

            public String getGuardian_occupation() {
                return guardian_occupation;
            }

            public String getGuardian_phone() {
                return guardian_phone;
            }

            public String getGuardian_pic() {
                return guardian_pic;
            }

            public String getGuardian_relation() {
                return guardian_relation;
            }

            public String getImage() {
                return image;
            }

            public String getLastname() {
                return lastname;
            }

            public String getMother_name() {
                return mother_name;
            }

            public String getMother_occupation() {
                return mother_occupation;
            }

            public String getMother_phone() {
                return mother_phone;
            }

            public String getMother_pic() {
                return mother_pic;
            }

            public String getPermanent_address() {
                return permanent_address;
            }

            public String getRoll_no() {
                return roll_no;
            }

            public String getSection() {
                return section;
            }

            public String getSection_id() {
                return section_id;
            }

            public String getStudent_session_id() {
                return student_session_id;
            }
        }
    }
}
