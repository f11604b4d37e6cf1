/*
 * Runs only after a successful "1" reply that carries a student record. It first writes five
 * values to fragment.session, then fills four dashboard text views. Every value goes through
 * valueOrEmpty, so a missing field becomes an empty string rather than null.
 */
package ui;

import android.widget.Toast;

import com.tech.nletmulti.fragment.ProfileFragment;
import com.tech.nletmulti.model.UserDataDashboardModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to the dashboard's student data request. It stores the student's class, section and
 * session ids, father's name and phone in the preferences, which the exam, leave, consent, PTM,
 * online class and attendance requests send, and shows name, class, section and roll number on
 * the dashboard. A reply other than "1" shows the server's message.
 */
public class StudentDataCallback implements Callback<UserDataDashboardModel> {
    public final ProfileFragment fragment;

    public StudentDataCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<UserDataDashboardModel> call, Response<UserDataDashboardModel> response) {
        if (!response.isSuccessful()) {
            return;
        }
        UserDataDashboardModel model = response.body();
        // A reply other than "1" writes nothing, so the session keeps its earlier values.
        if (!model.getResponse().equalsIgnoreCase("1")) {
            Toast.makeText(fragment.requireContext(), model.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        // A "1" reply without data or without a student is dropped without a message.
        if (model.getData() == null || model.getData().getStudent() == null) {
            return;
        }
        UserDataDashboardModel.Data.Student student = model.getData().getStudent();
        fragment.session.setClassId(valueOrEmpty(student.getClass_id()));
        fragment.session.setSectionId(valueOrEmpty(student.getSection_id()));
        fragment.session.setStudentSessionId(valueOrEmpty(student.getStudent_session_id()));
        fragment.session.setFatherName(valueOrEmpty(student.getFather_name()));
        fragment.session.setPhone(valueOrEmpty(student.getFather_phone()));
        // With a first name but no last name, the view shows the first name followed by a single
        // space.
        if (student.getFirstname() != null) {
            fragment.tvStudentName.setText(student.getFirstname() + " " + valueOrEmpty(student.getLastname()));
        }
        fragment.tvClassName.setText(valueOrEmpty(student.getClass_name()));
        fragment.tvSectionName.setText(valueOrEmpty(student.getSection()));
        fragment.tvRollNo.setText(valueOrEmpty(student.getRoll_no()));
    }

    @Override
    public void onFailure(Call<UserDataDashboardModel> call, Throwable t) {
    }

    /**
     * Maps null to an empty string and passes any other value through unchanged.
     */
    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }
}
