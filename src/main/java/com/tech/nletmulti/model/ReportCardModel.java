/*
 * Holds a report card response as response and msg strings plus Data, which lists ExamSchedule
 * entries. Each ExamSchedule keeps overall obtain_marks and total_marks as floats next to
 * percentage, grande, result and exam_name as strings. It also nests a list of ExamResult rows
 * whose marks are strings. Navigation runs from the model to getData, getExamSchedule and then
 * getExam_result, through three levels of non-static inner classes.
 */
package com.tech.nletmulti.model;

import java.util.ArrayList;

public class ReportCardModel {
    public String response, msg;
    public Data data;

    public class Data {
        /**
         * Null when never assigned, which differs from an empty list, so iteration needs a null
         * check.
         */
        public ArrayList<ExamSchedule> examSchedule;

        public ArrayList<ExamSchedule> getExamSchedule() {
            return examSchedule;
        }

        public void setExamSchedule(ArrayList<ExamSchedule> examSchedule) {
            this.examSchedule = examSchedule;
        }

        public class ExamSchedule {

            /**
             * Float fields default to 0.0 when unset, while the string fields default to null. A
             * missing total therefore reads as 0.0, and dividing obtain_marks by it gives NaN or
             * Infinity rather than an exception.
             */
            public float obtain_marks, total_marks;
            /**
             * percentage is stored, not derived from the two floats. With obtain_marks 45 and
             * total_marks 60 the ratio is 75, but this class keeps whatever percentage string it
             * was given.
             */
            public String percentage, grande, result, exam_name;
            public ArrayList<ExamResult> exam_result;

            public ArrayList<ExamResult> getExam_result() {
                return exam_result;
            }

            public void setExam_result(ArrayList<ExamResult> exam_result) {
                this.exam_result = exam_result;
            }

            public String getExam_name() {
                return exam_name;
            }

            public void setExam_name(String exam_name) {
                this.exam_name = exam_name;
            }

            public float getObtain_marks() {
                return obtain_marks;
            }

            /**
             * Float setters accept any value, including negatives or an obtain_marks above
             * total_marks, because no range is checked.
             */
            public void setObtain_marks(float obtain_marks) {
                this.obtain_marks = obtain_marks;
            }

            public float getTotal_marks() {
                return total_marks;
            }

            public void setTotal_marks(float total_marks) {
                this.total_marks = total_marks;
            }

            public String getPercentage() {
                return percentage;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }

            public String getGrande() {
                return grande;
            }

            public void setGrande(String grande) {
                this.grande = grande;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            /**
             * Innermost non-static class; creating one with new needs an ExamSchedule instance,
             * which in turn needs a Data instance and the outer model.
             */
            public class ExamResult {
                /**
                 * Marks here are strings while the parent's totals are floats. Summing get_marks
                 * across rows to compare with obtain_marks needs parsing, since "40" + "35" joined
                 * as strings gives "4035".
                 */
                public String exam_name, exam_type, attendence, full_marks,
                        passing_marks,get_marks, exam_id,exam_schedule_id, result;

                public String getExam_name() {
                    return exam_name;
                }

                public void setExam_name(String exam_name) {
                    this.exam_name = exam_name;
                }

                public String getExam_type() {
                    return exam_type;
                }

                public void setExam_type(String exam_type) {
                    this.exam_type = exam_type;
                }

                public String getAttendence() {
                    return attendence;
                }

                public void setAttendence(String attendence) {
                    this.attendence = attendence;
                }

                public String getFull_marks() {
                    return full_marks;
                }

                public void setFull_marks(String full_marks) {
                    this.full_marks = full_marks;
                }

                public String getPassing_marks() {
                    return passing_marks;
                }

                public void setPassing_marks(String passing_marks) {
                    this.passing_marks = passing_marks;
                }

                public String getGet_marks() {
                    return get_marks;
                }

                public void setGet_marks(String get_marks) {
                    this.get_marks = get_marks;
                }

                public String getExam_id() {
                    return exam_id;
                }

                public void setExam_id(String exam_id) {
                    this.exam_id = exam_id;
                }

                public String getExam_schedule_id() {
                    return exam_schedule_id;
                }

                public void setExam_schedule_id(String exam_schedule_id) {
                    this.exam_schedule_id = exam_schedule_id;
                }

                /**
                 * Each ExamResult has its own result string, separate from the ExamSchedule
                 * result, and neither is derived from the other here.
                 */
                public String getResult() {
                    return result;
                }

                public void setResult(String result) {
                    this.result = result;
                }
            }
        }
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
