/*
 * Drives SignUpActivity against the test server: open() stores the server address, builds the
 * activity and waits until the class list has loaded, and fill() types the form and presses
 * sign-up. One test checks that a valid form reaches the server as an enquiry for the chosen class
 * and returns to login. The other walks each validation failure in turn, then checks that no
 * enquiry was stored and no screen was started.
 */
package com.tech.nletmulti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import support.ServerTest;

/** Sign-up enquiry, opened directly: the login screen links to it only under another package name. */
public class SignUpJobTest extends ServerTest {

    private SignUpActivity open() {
        // commit() writes synchronously, so the address is stored before the activity is built and
        // reads it.
        prefs().edit().putString("baseUrl", server.baseUrl()).commit();
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The classes load asynchronously, so the test waits until something follows position 0,
        // the entry the validation test treats as no class chosen.
        waitFor(() -> activity.spinnerClass.getCount() > 1);
        return activity;
    }

    private void fill(SignUpActivity a, String name, String mobile, int classPosition, String email) {
        a.edtStudentName.setText(name);
        a.edtMobile.setText(mobile);
        a.spinnerClass.setSelection(classPosition);
        a.edtEmail.setText(email);
        a.btnSignUp.performClick();
    }

    @Test
    public void enquiryIsStoredForTheChosenClass() {
        SignUpActivity activity = open();
        assertEquals(6, activity.spinnerClass.getCount());
        // Position 4 is the entry the tests pick, and the enquiry check below expects it to arrive
        // as class_id 8.
        assertEquals("Class 8", activity.spinnerClass.getItemAtPosition(4));
        activity.edtGuardianName.setText("Nitin Rao");
        fill(activity, "Kabir Rao", "9876512345", 4, "");
        Intent[] next = new Intent[1];
        // Assigning inside the lambda keeps the intent, because getNextStartedActivity() takes it
        // off the queue when it is read.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        JsonObject enquiry = server.data().getAsJsonArray("enquiries").get(0).getAsJsonObject();
        assertEquals("Kabir Rao", enquiry.get("name").getAsString());
        assertEquals("8", enquiry.get("class_id").getAsString());
        assertEquals("Nitin Rao", enquiry.get("guardian_name").getAsString());
    }

    @Test
    public void formChecksHoldBeforeAnythingIsSent() {
        SignUpActivity a = open();
        fill(a, " ", "9876512345", 4, "");
        assertEquals("This field is required", a.edtStudentName.getError().toString());
        fill(a, "Kabir Rao", "98765", 4, "");
        assertEquals("Invalid Number", a.edtMobile.getError().toString());
        fill(a, "Kabir Rao", "9876512345", 0, "");
        assertEquals("Please select class", ShadowToast.getTextOfLatestToast());
        fill(a, "Kabir Rao", "9876512345", 4, "kabir@");
        assertEquals("Enter valid email", a.edtEmail.getError().toString());
        // The condition holds at once, but still passes through waitFor before the server's
        // enquiry list is read.
        waitFor(() -> true);
        assertEquals(0, server.data().getAsJsonArray("enquiries").size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
