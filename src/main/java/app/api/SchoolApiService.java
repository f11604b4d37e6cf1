package app.api;

import com.tech.nletmulti.model.AttandenceReportModel;
import com.tech.nletmulti.model.BaseModel;
import com.tech.nletmulti.model.ChangePasswordModule;
import com.tech.nletmulti.model.ClassListModel;
import com.tech.nletmulti.model.ComplainListModel;
import com.tech.nletmulti.model.ComplainTypeModel;
import com.tech.nletmulti.model.ConsentListModel;
import com.tech.nletmulti.model.DisciplinaryModel;
import com.tech.nletmulti.model.EventModel;
import com.tech.nletmulti.model.ExamModel;
import com.tech.nletmulti.model.ExamScheduleModel;
import com.tech.nletmulti.model.FeesMonthModel;
import com.tech.nletmulti.model.FolderNameModule;
import com.tech.nletmulti.model.GalleryModel;
import com.tech.nletmulti.model.HotelModel;
import com.tech.nletmulti.model.LeaveModel;
import com.tech.nletmulti.model.LibraryBookModel;
import com.tech.nletmulti.model.LoginModel;
import com.tech.nletmulti.model.LogoutModel;
import com.tech.nletmulti.model.MonthModel;
import com.tech.nletmulti.model.NotificationBoardModel;
import com.tech.nletmulti.model.OnlineClassModel;
import com.tech.nletmulti.model.OnlineClassTimeTableModel;
import com.tech.nletmulti.model.OnlineExamListModel;
import com.tech.nletmulti.model.OnlineExamQuestionModel;
import com.tech.nletmulti.model.OnlineExamReportModel;
import com.tech.nletmulti.model.PaymentRecievedModel;
import com.tech.nletmulti.model.PtmModel;
import com.tech.nletmulti.model.ReportCardModel;
import com.tech.nletmulti.model.ScreteKeyModel;
import com.tech.nletmulti.model.StudentClassworkModule;
import com.tech.nletmulti.model.StudentDetailModel;
import com.tech.nletmulti.model.StudentFeesModule;
import com.tech.nletmulti.model.StudentHomeworkModel;
import com.tech.nletmulti.model.StudyMaterialModel;
import com.tech.nletmulti.model.SubjectModel;
import com.tech.nletmulti.model.TimeTableModel;
import com.tech.nletmulti.model.UserDataDashboardModel;
import com.tech.nletmulti.model.UserStatusModel;

import p9.b_2;

import r9.a_2;
import r9.c_2;
import r9.e_2;
import r9.f_2;
import r9.l_2;
import r9.o_2;
import r9.q_2;

import w8.f0_2;
import w8.z_2;

import y6.m_2;
import y6.s_2;

/**
 * Java parameter names here often differ from the quoted field they fill, so go by the quoted
 * names when changing a call.
 */
public interface SchoolApiService {

    @e_2
    @o_2("apischool/login")
    b_2<LoginModel> login(@c_2("username") String username, @c_2("password") String password);

    //--Dashboard--
    @e_2
    @o_2("apischool/getStudentData")
    b_2<UserDataDashboardModel> getStudentData(@c_2("id") String studentId);

    //--Profile--
    @e_2
    @o_2("apischool/getParentChilds")
    b_2<StudentDetailModel> getParentChilds(@c_2("id") String parentId);

    //--Exams--
    @e_2
    @o_2("apischool/getExamList")
    b_2<ExamModel> getExamList(@c_2("class_id") String classId, @c_2("section_id") String sectionId);

    /**
     * Argument order matters: examId is sent as "id" and the fourth argument, named parentId, is
     * sent as "exam_id".
     */
    @e_2
    @o_2("apischool/getExamSchedule")
    b_2<ExamScheduleModel> getExamSchedule(@c_2("id") String examId, @c_2("class_id") String classId, @c_2("section_id") String sectionId, @c_2("exam_id") String parentId);

    @e_2
    @o_2("apischool/getStudentExamsList")
    b_2<ReportCardModel> getStudentExamsList(@c_2("id") String studentId);

    @f_2("api/Razorpay/getApikey")
    b_2<ScreteKeyModel> getRazorpayApiKey();
    //--Fee--

    @e_2
    @o_2("api/studentFeeApi/collectFees")
    b_2<s_2> collectFees(@c_2("transactionid") String payment_id, @c_2("id") String sectionId, @c_2("endmonth") String rowsIds);

    /**
     * monthsId goes out as "s_id", next to the student id in "id".
     */
    @e_2
    @o_2("apischool/getStudentFeesData")
    b_2<StudentFeesModule> getStudentFeesData(@c_2("id") String studentId, @c_2("s_id") String monthsId);

    /**
     * recId is sent under the name "stdId", not under a receipt-specific field name.
     */
    @e_2
    @o_2("apischool/getStudentFeeReceipt")
    b_2<PaymentRecievedModel> getStudentFeeReceipt(@c_2("id") String studentId, @c_2("stdId") String recId);

    //--Homework---
    @e_2
    @o_2("apischool/getStudentHomework")
    b_2<StudentHomeworkModel> getStudentHomework(@c_2("id") String studentId);

    /**
     * Text values are passed as separate part objects rather than Strings, and the attachment is
     * the unnamed last argument. addComplain and applyLeave follow the same pattern.
     */
    @l_2
    @o_2("api/studentApi/homeWorkSubmit")
    b_2<BaseModel> homeWorkSubmit(@q_2("remark") f0_2 stf, @q_2("homework_id") f0_2 stf2, @q_2("student_id") f0_2 stf1,  @q_2 z_2.c_2 file);

    @e_2
    @o_2("api/StudentApi/getStudentLeave")
    b_2<LeaveModel> getStudentLeave( @c_2("student_session_id") String stf2);

    //--Subject--
    @e_2
    @o_2("apischool/getStudentSubjectList")
    b_2<SubjectModel> getStudentSubjectList(@c_2("id") String studentId);

    /**
     * This endpoint and getStudyMaterial, getOtherList and getAssignmentDetail share
     * StudyMaterialModel as their response type, so a change to that model affects all of them.
     */
    @e_2
    @o_2("apischool/getSyllabus")
    b_2<StudyMaterialModel> getSyllabus(@c_2("id") String classId);

    //--Study Material--
    @e_2
    @o_2("apischool/getStudyMaterial")
    b_2<StudyMaterialModel> getStudyMaterial(@c_2("id") String classId);

    @e_2
    @o_2("apischool/getOtherList")
    b_2<StudyMaterialModel> getOtherList(@c_2("id") String classId);

    @e_2
    @o_2("apischool/getAssignmentDetail")
    b_2<StudyMaterialModel> getAssignmentDetail(@c_2("id") String classId);

    //--Change Password--
    @e_2
    @o_2("apischool/changePassword")
    b_2<ChangePasswordModule> changePassword(@c_2("id") String userId, @c_2("current_pass") String CurrentPassword, @c_2("new_pass") String newPassword);

    //--Complaints--
    @o_2("apischool/getComplaintType")
    b_2<ComplainTypeModel> getComplaintType();

    @e_2
    @o_2("apischool/complaintList")
    b_2<ComplainListModel> complaintList(@c_2("id") String class_id);

    @l_2
    @o_2("apischool/addComplain")
    b_2<BaseModel> addComplain(@q_2("id") f0_2 userId,
                               @q_2("complaint") f0_2 complaintType,
                               @q_2("name") f0_2 name,
                               @q_2("contact") f0_2 contact,
                               @q_2("email") f0_2 email,
                               @q_2("description") f0_2 description,
                               @q_2("note") f0_2 note,
                               @q_2 z_2.c_2 file);

    //--Notices--
    @e_2
    @o_2("apischool/getNotification")
    b_2<NotificationBoardModel> getNotification(@c_2("id") String userId, @c_2("type") String type);

    //---Library Book---
    @e_2
    @o_2("apischool/getLibraryBookLists")
    b_2<LibraryBookModel> getLibraryBookLists(@c_2("id") String class_id);

    //--CALANDER--
    @e_2
    @o_2("apischool/calendarApi")
    b_2<s_2> calendarApi(@c_2("id") String userId, @c_2("month") String month, @c_2("year") String year);

    //--TIMETABLE--

    @e_2
    @o_2("apischool/getStudentTimetable")
    b_2<TimeTableModel> getStudentTimetable(@c_2("id") String student_session_id);

    //--Gallery --
    @e_2
    @o_2("apischool/getGalleryImage")
    b_2<GalleryModel> getGalleryImage(@c_2("folder_id") String folder_id);

    @o_2("apischool/getImageFolders")
    b_2<FolderNameModule> getImageFolders();

    //--PTM--

    @e_2
    @o_2("apischool/getStudentPtm")
    b_2<PtmModel> getStudentPtm(@c_2("student_session_id") String studentSessionId);

    @e_2
    @o_2("api/studentFeeApi/due_fee_months")
    b_2<FeesMonthModel> getDueFeeMonths( @c_2("id") String student_session_id);

    /**
     * yearList and monthlist both return MonthModel.
     */
    @f_2("apischool/yearList")
    b_2<MonthModel> yearList();

    @e_2
    @o_2("api/AuthApi/saveUserAccessToken")
    b_2<BaseModel> saveUserAccessToken( @c_2("user_id") String userId,
                                        @c_2("user_token") String fcmToken);

    @e_2
    @o_2("apischool/getStudentTimetableforOnlineclass")
    b_2<OnlineClassTimeTableModel> getStudentTimetableforOnlineclass(@c_2("id") String student_session_id);

    /**
     * This returns s_2 instead of a dedicated model, as calendarApi, getbaseUrl, holiday and
     * dueFeeList also do.
     */
    @o_2("apischool/getSchoolData")
    b_2<s_2> getSchoolData();

    @e_2
    @o_2("api/StudentApi/getOnlineClass")
    b_2<OnlineClassModel> getOnlineClass( @c_2("class_id") String classId, @c_2("section_id") String sectionId);

    @e_2
    @o_2("api/StudentApi/getExamDetails")
    b_2<OnlineExamListModel> getExamDetails( @c_2("student_session_id") String studentSessionId);

    /**
     * Unlike the other StudyMaterialModel endpoints, "id" here carries the student session id, not
     * a class id.
     */
    @e_2
    @o_2("apischool/videoList")
    b_2<StudyMaterialModel> videoList( @c_2("id") String studentSessionId);

    @e_2
    @o_2("api/studentApi/viewExamQuestions")
    b_2<OnlineExamQuestionModel> viewExamQuestions(@c_2("exam_id") String examId, @c_2("student_session_id") String studentSessionId);

    @e_2
    @o_2("api/AuthApi/checkUserStatus")
    b_2<UserStatusModel> checkUserStatus(@c_2("user_id") String userId, @c_2("student_id") String studentId);

    /**
     * The whole payload goes as one m_2 argument instead of as named fields.
     */
    @o_2("api/StudentApi/SaveExamQuestion")
    b_2<BaseModel> SaveExamQuestion(@a_2 m_2 transactionDatas);

    @f_2("api/StudentApi/getEvent")
    b_2<EventModel> getEvent();

    @o_2("apischool/getHostelList")
    b_2<HotelModel> getHostelList();

    @f_2("api/studentApi/getAllClass")
    b_2<ClassListModel> getAllClass();

    @e_2
    @o_2("api/studentApi/saveEnquiry")
    b_2<BaseModel> saveEnquiry(@c_2("name") String name,
                               @c_2("contact") String contact,
                               @c_2("guardian_name") String guardian_name,
                               @c_2("email") String email,
                               @c_2("class_id") String class_id);

    @e_2
    @o_2("api/StudentApi/viewExamPublishReport")
    b_2<OnlineExamReportModel> viewExamPublishReport(@c_2("exam_id") String examId, @c_2("student_session_id") String studentSessionId);

    /**
     * Field names must stay exactly as spelled, e.g. "assign_concern_latter_id"; correcting the
     * spelling changes what the request sends.
     */
    @e_2
    @o_2("api/Concernletter/acceptConcernLetter")
    b_2<BaseModel> acceptConcernLetter(@c_2("assign_concern_latter_id") String assignConcernLetterId, @c_2("student_session_id") String studentSessionId, @c_2("status") String status);

    @e_2
    @o_2("api/Concernletter/getStudentConcernLetter")
    b_2<ConsentListModel> getStudentConcerLetter( @c_2("class_id") String classId, @c_2("section_id") String sectionId, @c_2("student_session_id") String studentSessionId);

    @l_2
    @o_2("api/StudentApi/applyleave")
    b_2<BaseModel> applyLeave(@q_2("student_session_id") f0_2 student_session_id, @q_2("date_from") f0_2 date_from, @q_2("date_to") f0_2 date_to, @q_2("description") f0_2 description, @q_2 z_2.c_2 file);

    /**
     * The second argument, though named userId, is sent as "month_number".
     */
    @e_2
    @o_2("apischool/attendanceReport")
    b_2<AttandenceReportModel> attendanceReport(@c_2("student_session_id") String student_session_id, @c_2("month_number") String userId);

    /**
     * Path prefixes and letter case differ between endpoints ("NotificationApischool",
     * "api/StudentApi", "api/studentApi"), and each path is sent exactly as written.
     */
    @e_2
    @o_2("NotificationApischool/logoutRemoveToken")
    b_2<LogoutModel> logoutRemoveToken( @c_2("user_id") String userId);

    @e_2
    @o_2("apischool/getbaseUrl")
    b_2<s_2> getbaseUrl( @c_2("code") String code);


    @f_2("apischool/monthlist")
    b_2<MonthModel> monthlist();

    /**
     * In the calendar id, %23 and %40 are the percent-encoded '#' and '@'. If left unencoded, '#'
     * would start a URL fragment and cut off the rest of the path.
     */
    @f_2("calendar/v3/calendars/en.indian%23holiday%40group.v.calendar.google.com/events?key=YOUR_GOOGLE_API_KEY")
    b_2<s_2> holiday();

    @e_2
    @o_2("api/Feedetails/dueFeeList")
    b_2<s_2> dueFeeList(@c_2("id") String parentId);

    /**
     * currentMonth is sent as "month" and classId as "id".
     */
    @e_2
    @o_2("api/StudentApi/get_disciplinary_list")
    b_2<DisciplinaryModel> get_disciplinary_list(@c_2("id") String classId , @c_2("month") String currentMonth);

    /**
     * The parentId argument fills the "id" field.
     */
    @e_2
    @o_2("apischool/getStudentClasswork")
    b_2<StudentClassworkModule> getStudentClasswork(@c_2("id") String parentId);
}
