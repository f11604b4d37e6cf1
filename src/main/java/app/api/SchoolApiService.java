/*
 * Declares the Retrofit endpoints the app uses to reach the school server: login, dashboard and
 * profile data, exams, fees, homework, complaints, notices, timetables, online classes and exams,
 * leave, attendance and other lookups. Retrofit builds an implementation from these annotations,
 * and each relative path resolves against the base URL of the Retrofit instance that creates it.
 * Each method returns a Call that the caller runs once with execute or enqueue, or clones to run
 * again. Most requests are form-encoded POSTs keyed by a student, student session, parent, user or
 * class and section id. Uploads use multipart, a few lookups take no arguments, and responses are
 * parsed into the model types or left as raw Gson JsonObject.
 */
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

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface SchoolApiService {

    /**
     * Username and password go as form fields in the POST body, not in the URL query string.
     */
    @FormUrlEncoded
    @POST("apischool/login")
    Call<LoginModel> login(@Field("username") String username, @Field("password") String password);

    //--Dashboard--
    @FormUrlEncoded
    @POST("apischool/getStudentData")
    Call<UserDataDashboardModel> getStudentData(@Field("id") String studentId);

    //--Profile--
    @FormUrlEncoded
    @POST("apischool/getParentChilds")
    Call<StudentDetailModel> getParentChilds(@Field("id") String parentId);

    //--Exams--
    @FormUrlEncoded
    @POST("apischool/getExamList")
    Call<ExamModel> getExamList(@Field("class_id") String classId, @Field("section_id") String sectionId);

    /**
     * Retrofit leaves out a form field whose value is null, so a missing id reaches the server as
     * an absent key rather than an empty one.
     */
    @FormUrlEncoded
    @POST("apischool/getExamSchedule")
    Call<ExamScheduleModel> getExamSchedule(@Field("id") String studentId, @Field("class_id") String classId, @Field("section_id") String sectionId, @Field("exam_id") String examId);

    /**
     * The response is parsed as ReportCardModel, whatever the method name suggests.
     */
    @FormUrlEncoded
    @POST("apischool/getStudentExamsList")
    Call<ReportCardModel> getStudentExamsList(@Field("id") String studentId);

    /**
     * Parameterless GET; the key is read from the server at run time into ScreteKeyModel.
     */
    @GET("api/Razorpay/getApikey")
    Call<ScreteKeyModel> getRazorpayApiKey();
    //--Fee--

    @FormUrlEncoded
    @POST("api/studentFeeApi/collectFees")
    Call<JsonObject> collectFees(@Field("transactionid") String payment_id, @Field("id") String sectionId, @Field("endmonth") String rowsIds);

    /**
     * sessionId goes out as "s_id", next to the student id in "id".
     */
    @FormUrlEncoded
    @POST("apischool/getStudentFeesData")
    Call<StudentFeesModule> getStudentFeesData(@Field("id") String studentId, @Field("s_id") String sessionId);

    /**
     * The receipt id travels as "id", while the student id uses the key "stdId" here instead of
     * the "id" used elsewhere.
     */
    @FormUrlEncoded
    @POST("apischool/getStudentFeeReceipt")
    Call<PaymentRecievedModel> getStudentFeeReceipt(@Field("id") String receiptId, @Field("stdId") String studentId);

    //--Homework---
    @FormUrlEncoded
    @POST("apischool/getStudentHomework")
    Call<StudentHomeworkModel> getStudentHomework(@Field("id") String studentId);

    /**
     * Text values must be wrapped in RequestBody parts by the caller. The file part has no name in
     * the annotation, so the caller must build it with its own form name, for example through
     * MultipartBody.Part.createFormData. Retrofit skips a null part, so passing null for file
     * sends the request without a file part.
     */
    @Multipart
    @POST("api/studentApi/homeWorkSubmit")
    Call<BaseModel> homeWorkSubmit(@Part("remark") RequestBody remark, @Part("homework_id") RequestBody homeworkId, @Part("student_id") RequestBody studentId,  @Part MultipartBody.Part file);

    /**
     * Keyed by the student session id under its own field name rather than "id".
     */
    @FormUrlEncoded
    @POST("api/StudentApi/getStudentLeave")
    Call<LeaveModel> getStudentLeave( @Field("student_session_id") String studentSessionId);

    //--Subject--
    @FormUrlEncoded
    @POST("apischool/getStudentSubjectList")
    Call<SubjectModel> getStudentSubjectList(@Field("id") String studentId);

    /**
     * Syllabus, study material, other list and assignment detail all parse into
     * StudyMaterialModel, so one response type serves all four calls.
     */
    @FormUrlEncoded
    @POST("apischool/getSyllabus")
    Call<StudyMaterialModel> getSyllabus(@Field("id") String studentId);

    //--Study Material--
    @FormUrlEncoded
    @POST("apischool/getStudyMaterial")
    Call<StudyMaterialModel> getStudyMaterial(@Field("id") String studentId);

    @FormUrlEncoded
    @POST("apischool/getOtherList")
    Call<StudyMaterialModel> getOtherList(@Field("id") String studentId);

    /**
     * Takes the student id, not an assignment id, as its only field.
     */
    @FormUrlEncoded
    @POST("apischool/getAssignmentDetail")
    Call<StudyMaterialModel> getAssignmentDetail(@Field("id") String studentId);

    //--Change Password--
    @FormUrlEncoded
    @POST("apischool/changePassword")
    Call<ChangePasswordModule> changePassword(@Field("id") String userId, @Field("current_pass") String currentPassword, @Field("new_pass") String newPassword);

    //--Complaints--
    @POST("apischool/getComplaintType")
    Call<ComplainTypeModel> getComplaintType();

    /**
     * Lists complaints by student id, sent as a form field, whereas addComplain sends its id as a
     * multipart part.
     */
    @FormUrlEncoded
    @POST("apischool/complaintList")
    Call<ComplainListModel> complaintList(@Field("id") String studentId);

    /**
     * Every text value is a multipart part, so each needs its own RequestBody. "id" carries the
     * user id and "complaint" the complaint type value. As in homeWorkSubmit, the file part
     * carries its own name and is left out of the request when null.
     */
    @Multipart
    @POST("apischool/addComplain")
    Call<BaseModel> addComplain(@Part("id") RequestBody userId,
                               @Part("complaint") RequestBody complaintType,
                               @Part("name") RequestBody name,
                               @Part("contact") RequestBody contact,
                               @Part("email") RequestBody email,
                               @Part("description") RequestBody description,
                               @Part("note") RequestBody note,
                               @Part MultipartBody.Part file);

    //--Notices--
    @FormUrlEncoded
    @POST("apischool/getNotification")
    Call<NotificationBoardModel> getNotification(@Field("id") String userId, @Field("type") String type);

    //---Library Book---
    @FormUrlEncoded
    @POST("apischool/getLibraryBookLists")
    Call<LibraryBookModel> getLibraryBookLists(@Field("id") String studentId);

    //--CALANDER--
    @FormUrlEncoded
    @POST("apischool/calendarApi")
    Call<JsonObject> calendarApi(@Field("id") String userId, @Field("month") String month, @Field("year") String year);

    //--TIMETABLE--

    @FormUrlEncoded
    @POST("apischool/getStudentTimetable")
    Call<TimeTableModel> getStudentTimetable(@Field("id") String student_session_id);

    //--Gallery --
    @FormUrlEncoded
    @POST("apischool/getGalleryImage")
    Call<GalleryModel> getGalleryImage(@Field("folder_id") String folder_id);

    /**
     * POST with no form fields, so the request carries an empty body.
     */
    @POST("apischool/getImageFolders")
    Call<FolderNameModule> getImageFolders();

    //--PTM--

    @FormUrlEncoded
    @POST("apischool/getStudentPtm")
    Call<PtmModel> getStudentPtm(@Field("student_session_id") String studentSessionId);

    /**
     * The student session id is sent under the key "id", and the months come back as
     * FeesMonthModel.
     */
    @FormUrlEncoded
    @POST("api/studentFeeApi/due_fee_months")
    Call<FeesMonthModel> getDueFeeMonths( @Field("id") String student_session_id);

    /**
     * Parsed into MonthModel, the same type monthlist returns.
     */
    @GET("apischool/yearList")
    Call<MonthModel> yearList();

    /**
     * Sends the device token as "user_token" against "user_id"; both are plain form fields.
     */
    @FormUrlEncoded
    @POST("api/AuthApi/saveUserAccessToken")
    Call<BaseModel> saveUserAccessToken( @Field("user_id") String userId,
                                        @Field("user_token") String fcmToken);

    /**
     * Takes the student session id under the key "id", as getStudentTimetable does.
     */
    @FormUrlEncoded
    @POST("apischool/getStudentTimetableforOnlineclass")
    Call<OnlineClassTimeTableModel> getStudentTimetableforOnlineclass(@Field("id") String student_session_id);

    /**
     * This returns JsonObject instead of a dedicated model, as calendarApi, getbaseUrl, holiday and
     * dueFeeList also do.
     */
    @POST("apischool/getSchoolData")
    Call<JsonObject> getSchoolData();

    /**
     * Only class and section identify the request, with no student id, so the reply can depend on
     * nothing more specific than the section.
     */
    @FormUrlEncoded
    @POST("api/StudentApi/getOnlineClass")
    Call<OnlineClassModel> getOnlineClass( @Field("class_id") String classId, @Field("section_id") String sectionId);

    @FormUrlEncoded
    @POST("api/StudentApi/getExamDetails")
    Call<OnlineExamListModel> getExamDetails( @Field("student_session_id") String studentSessionId);

    /**
     * Unlike the other StudyMaterialModel endpoints, "id" here carries the student session id, not
     * the student id.
     */
    @FormUrlEncoded
    @POST("apischool/videoList")
    Call<StudyMaterialModel> videoList( @Field("id") String studentSessionId);

    /**
     * Needs both the exam id and the student session id.
     */
    @FormUrlEncoded
    @POST("api/studentApi/viewExamQuestions")
    Call<OnlineExamQuestionModel> viewExamQuestions(@Field("exam_id") String examId, @Field("student_session_id") String studentSessionId);

    /**
     * Sends the user id and the student id together as two form fields.
     */
    @FormUrlEncoded
    @POST("api/AuthApi/checkUserStatus")
    Call<UserStatusModel> checkUserStatus(@Field("user_id") String userId, @Field("student_id") String studentId);

    /**
     * The whole payload goes as one JsonArray argument instead of as named fields.
     */
    @POST("api/StudentApi/SaveExamQuestion")
    Call<BaseModel> SaveExamQuestion(@Body JsonArray answers);

    @GET("api/StudentApi/getEvent")
    Call<EventModel> getEvent();

    /**
     * POST with no form fields, parsed into HotelModel.
     */
    @POST("apischool/getHostelList")
    Call<HotelModel> getHostelList();

    @GET("api/studentApi/getAllClass")
    Call<ClassListModel> getAllClass();

    /**
     * No user or student id is sent, only the enquiry details and the class id, each as a plain
     * form field.
     */
    @FormUrlEncoded
    @POST("api/studentApi/saveEnquiry")
    Call<BaseModel> saveEnquiry(@Field("name") String name,
                               @Field("contact") String contact,
                               @Field("guardian_name") String guardian_name,
                               @Field("email") String email,
                               @Field("class_id") String class_id);

    /**
     * Same two keys as viewExamQuestions, but the reply is parsed as OnlineExamReportModel.
     */
    @FormUrlEncoded
    @POST("api/StudentApi/viewExamPublishReport")
    Call<OnlineExamReportModel> viewExamPublishReport(@Field("exam_id") String examId, @Field("student_session_id") String studentSessionId);

    /**
     * The status string is passed through unchanged, so the server decides which values it
     * accepts.
     */
    @FormUrlEncoded
    @POST("api/Concernletter/acceptConcernLetter")
    Call<BaseModel> acceptConcernLetter(@Field("assign_concern_latter_id") String assignConcernLetterId, @Field("student_session_id") String studentSessionId, @Field("status") String status);

    @FormUrlEncoded
    @POST("api/Concernletter/getStudentConcernLetter")
    Call<ConsentListModel> getStudentConcerLetter( @Field("class_id") String classId, @Field("section_id") String sectionId, @Field("student_session_id") String studentSessionId);

    /**
     * The dates and description are multipart text parts, and this interface fixes no date format
     * for them. A null file part is skipped, just as in the other uploads.
     */
    @Multipart
    @POST("api/StudentApi/applyleave")
    Call<BaseModel> applyLeave(@Part("student_session_id") RequestBody student_session_id, @Part("date_from") RequestBody date_from, @Part("date_to") RequestBody date_to, @Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * The month number goes as a string, exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("apischool/attendanceReport")
    Call<AttandenceReportModel> attendanceReport(@Field("student_session_id") String student_session_id, @Field("month_number") String monthNumber);

    /**
     * Uses the NotificationApischool path prefix rather than apischool.
     */
    @FormUrlEncoded
    @POST("NotificationApischool/logoutRemoveToken")
    Call<LogoutModel> logoutRemoveToken( @Field("user_id") String userId);

    /**
     * Posts a single code field and hands back raw JSON for the caller to read.
     */
    @FormUrlEncoded
    @POST("apischool/getbaseUrl")
    Call<JsonObject> getbaseUrl( @Field("code") String code);


    @GET("apischool/monthlist")
    Call<MonthModel> monthlist();

    /**
     * Path and query are fixed in the annotation, with '#' and '@' percent-encoded as %23 and %40.
     * The method takes no arguments, and the path resolves against the same base URL as every
     * other method here.
     */
    @GET("calendar/v3/calendars/en.indian%23holiday%40group.v.calendar.google.com/events?key=YOUR_GOOGLE_API_KEY")
    Call<JsonObject> holiday();

    /**
     * Keyed by the parent id, sent as "id", and returns raw JSON.
     */
    @FormUrlEncoded
    @POST("api/Feedetails/dueFeeList")
    Call<JsonObject> dueFeeList(@Field("id") String parentId);

    /**
     * The month goes as a string; no format is enforced here.
     */
    @FormUrlEncoded
    @POST("api/StudentApi/get_disciplinary_list")
    Call<DisciplinaryModel> get_disciplinary_list(@Field("id") String userId , @Field("month") String month);

    /**
     * Keyed by the student id under "id", like the homework call.
     */
    @FormUrlEncoded
    @POST("apischool/getStudentClasswork")
    Call<StudentClassworkModule> getStudentClasswork(@Field("id") String studentId);
}
