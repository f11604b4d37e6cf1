/*
 * Callback pair through which the question list reports a chosen answer or a move, both keyed by
 * the question's position.
 */
package listener;

/**
 * Answer and navigation sink of the exam question list. option is the letter of the chosen option
 * and direction is "next" or "previous".
 */
public interface QuestionActionListener {

    void onAnswerSelected(int position, String option, String sectionType);

    void onNavigateQuestion(int position, String direction);
}
