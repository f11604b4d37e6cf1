package app.listener;

/**
 * Second listener of the homework list: the teacher's reply download and the submit button of a
 * row. document is the homework attachment of that row and may be null or empty.
 */
public interface ItemDownloadListener {

    void onItemAttachmentClicked(int position);

    void onSubmitHomework(String document, int position);
}
