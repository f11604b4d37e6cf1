/*
 * Routes clicks from seven screens through one View.OnClickListener. Each constructor records
 * which screen it serves as a kind from 0 to 6 and keeps that screen in target, and onClick casts
 * target back by kind. Kinds 0 and 5 check the month and year spinners, then ask calendarApi for
 * that student's month. Kind 1 checks three password fields and sends changePassword, kind 2 asks
 * before an exam is submitted, kind 3 downloads a receipt PDF, kind 4 passes a folder row's
 * position to the adapter's listener, and kind 6 closes a description dialog. Requests in kinds 0,
 * 1 and 5 are sent only after validation passes and a network check succeeds, and all run through
 * enqueue.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapter.FolderAdapter;
import app.callbacks.CalendarCallback;
import app.core.StatusCallback;
import app.core.ChangePasswordCallback;
import app.core.DescriptionDialog;
import core.NetworkUtils;
import app.core.PdfDownloader;
import app.core.PermissionUtil;
import app.core.RequestHelper;
import app.listener.ItemClickListener;
import com.tech.nletmulti.activity.CalendarActivity;
import com.tech.nletmulti.activity.ChangePasswordActivity;
import com.tech.nletmulti.activity.OnlineExamQuestionActivity;
import com.tech.nletmulti.activity.PaymentReceiptActivity;
import com.tech.nletmulti.fragment.AttendanceFragment;
import com.tech.nletmulti.model.ChangePasswordModule;
import retrofit2.Call;
import com.google.gson.JsonObject;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor that was used, and it decides which switch arm runs in onClick.
     */
    public final int kind;
    /**
     * Each constructor sets kind and target together, so the cast in each arm of onClick matches
     * the stored type.
     */
    public final Object target;

    public ActivityClickListener(CalendarActivity activity) {
        kind = 0;
        target = activity;
    }

    public ActivityClickListener(ChangePasswordActivity activity) {
        kind = 1;
        target = activity;
    }

    public ActivityClickListener(OnlineExamQuestionActivity activity) {
        kind = 2;
        target = activity;
    }

    public ActivityClickListener(PaymentReceiptActivity activity) {
        kind = 3;
        target = activity;
    }

    public ActivityClickListener(FolderAdapter.FolderViewHolder holder) {
        kind = 4;
        target = holder;
    }

    public ActivityClickListener(AttendanceFragment fragment) {
        kind = 5;
        target = fragment;
    }

    public ActivityClickListener(DescriptionDialog dialog) {
        kind = 6;
        target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CalendarActivity activity = (CalendarActivity) target;
                boolean isValidate = true;
                // The month is checked before the year, so at most one toast shows per click.
                // Placeholder text is matched ignoring case.
                if (activity.spinner_month.getSelectedItem().toString().equalsIgnoreCase("Select Month")) {
                    isValidate = false;
                    Toast.makeText(activity, "Please select Month", Toast.LENGTH_SHORT).show();
                } else if (activity.spinner_year.getSelectedItem().toString().equalsIgnoreCase("Select Year")) {
                    Toast.makeText(activity, "Please Select year", Toast.LENGTH_SHORT).show();
                    isValidate = false;
                }
                if (isValidate) {
                    // Without a connection only a toast appears and no request is built.
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        RequestHelper presenter = activity.presenter;
                        String studentId = String.valueOf(activity.session.getChildId());
                        // monthIds is indexed by spinner position, so it needs an entry for every
                        // position the month spinner can select.
                        String monthId = activity.monthIds.get(activity.spinner_month.getSelectedItemPosition());
                        String year = activity.spinner_year.getSelectedItem().toString().trim();
                        Call<JsonObject> call = presenter.apiService.calendarApi(studentId, monthId, year);
                        // The activity's shared presenter shows its progress dialog before the
                        // call is queued, and StatusCallback gets the same presenter with the tag
                        // calendar.
                        presenter.progressDialog.show();
                        call.enqueue(new StatusCallback(presenter, "calendar"));
                    } else {
                        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 1: {
                ChangePasswordActivity activity = (ChangePasswordActivity) target;
                boolean isValidate = true;
                // Fields are checked in order: old, new, confirm, then new against confirm, all
                // after trimming. The first failure toasts and no request is made. For example,
                // new 'abc ' and confirm 'abc' pass because both trim to abc.
                if (activity.oldPinEdt.getText().toString().trim().length() == 0) {
                    isValidate = false;
                    Toast.makeText(activity, "Old Password Required", Toast.LENGTH_SHORT).show();
                } else if (activity.newPinEdt.getText().toString().trim().length() == 0) {
                    isValidate = false;
                    Toast.makeText(activity, "New Password Required", Toast.LENGTH_SHORT).show();
                } else if (activity.confirmPinEdt.getText().toString().trim().length() == 0) {
                    isValidate = false;
                    Toast.makeText(activity, "Confirm Password Required", Toast.LENGTH_SHORT).show();
                } else if (!activity.newPinEdt.getText().toString().trim().equals(activity.confirmPinEdt.getText().toString().trim())) {
                    isValidate = false;
                    Toast.makeText(activity, "Password not match", Toast.LENGTH_SHORT).show();
                }
                if (isValidate) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        // Unlike kind 0, a new RequestHelper is built on each click and handed to
                        // ChangePasswordCallback with the tag password.
                        RequestHelper requestHelper = new RequestHelper(activity);
                        String userId = String.valueOf(activity.sessionManager.getUserId());
                        String oldPassword = activity.oldPinEdt.getText().toString().trim();
                        String newPassword = activity.newPinEdt.getText().toString().trim();
                        Call<ChangePasswordModule> call = requestHelper.apiService.changePassword(userId, oldPassword, newPassword);
                        requestHelper.progressDialog.show();
                        call.enqueue(new ChangePasswordCallback(requestHelper, "password"));
                    } else {
                        Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 2: {
                OnlineExamQuestionActivity activity = (OnlineExamQuestionActivity) target;
                // Nothing is submitted here. The positive button's OnlineExamDialogClickListener
                // carries the submission, and cancel uses the shared EXAM_DISMISS listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Do you want to submit exam ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Submit", new OnlineExamDialogClickListener(activity, 3));
                builder.setNegativeButton("cancel", DismissDialogClickListener.EXAM_DISMISS);
                builder.show();
                break;
            }
            case 3: {
                PaymentReceiptActivity activity = (PaymentReceiptActivity) target;
                // Without storage permission the click does nothing further.
                if (PermissionUtil.hasStoragePermissions(activity)) {
                    String downloadUrl;
                    String baseUrl = activity.session.getBaseUrl();
                    // A base URL without api gets api/ appended, so a base of host/ becomes
                    // host/api/, while one already containing api is used as it is.
                    if (!activity.session.getBaseUrl().contains("api")) {
                        baseUrl = activity.session.getBaseUrl() + "api/";
                    }
                    downloadUrl = baseUrl + "StudentApi/pdfdownload/" + activity.session.getChildId() + "/" + activity.receiptId;
                    // The tail starts two characters before the last slash. For child 12 and
                    // receipt 345 the tail is 12/345, the suffix is 12_345 and the name is
                    // Invoice12_345. A one-digit child 7 gives /7/345, so the name becomes
                    // Invoice_7_345.
                    String urlTail = downloadUrl.substring(downloadUrl.lastIndexOf('/') - 2);
                    String invoiceSuffix = urlTail.replace("/", "_");
                    String invoiceName = "Invoice" + invoiceSuffix;
                    try {
                        // Only the constructor is called. Any exception it throws is printed and
                        // its message is shown as a toast.
                        new PdfDownloader(downloadUrl, activity, "Receipt/" + invoiceName, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 5: {
                AttendanceFragment fragment = (AttendanceFragment) target;
                boolean isValidate = true;
                Context context;
                if (fragment.spinner_month.getSelectedItem().toString().equalsIgnoreCase("Select Month")) {
                    isValidate = false;
                    // The toasts use getContext, while the request path below uses requireContext,
                    // which throws if the fragment is no longer attached.
                    context = fragment.getContext();
                    Toast.makeText(context, "Please select Month", Toast.LENGTH_SHORT).show();
                } else if (fragment.spinner_year.getSelectedItem().toString().equalsIgnoreCase("Select Year")) {
                    isValidate = false;
                    context = fragment.getContext();
                    Toast.makeText(context, "Please Select year", Toast.LENGTH_SHORT).show();
                }
                if (isValidate) {
                    context = fragment.requireContext();
                    // Offline, this arm shows nothing, unlike kind 0.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        String studentId = String.valueOf(fragment.sessionManager.getChildId());
                        String monthId = fragment.monthIds.get(fragment.spinner_month.getSelectedItemPosition());
                        String year = fragment.spinner_year.getSelectedItem().toString().trim();
                        Call<JsonObject> call = fragment.apiService.calendarApi(studentId, monthId, year);
                        // Progress is shown on the fragment's own progress bar, and
                        // CalendarCallback receives the fragment rather than a presenter.
                        fragment.progressBar.setVisibility(View.VISIBLE);
                        call.enqueue(new CalendarCallback(fragment));
                    }
                }
                break;
            }
            // Kind 6 lands here, as does any unmatched kind. Java picks the arm by its label, so
            // placing default before case 4 does not change which arm runs.
            default:
                DescriptionDialog dialog = (DescriptionDialog) target;
                dialog.dialog.dismiss();
                break;
            case 4: {
                FolderAdapter.FolderViewHolder holder = (FolderAdapter.FolderViewHolder) target;
                // The adapter is looked up from the holder at click time, and it must be a
                // FolderAdapter for the cast to pass.
                ItemClickListener listener = ((FolderAdapter) holder.getBindingAdapter()).listener;
                // -1 when the holder is not bound to the adapter currently attached to its RecyclerView
                listener.onItemClick(holder.getBindingAdapterPosition());
                break;
            }
        }
    }
}
