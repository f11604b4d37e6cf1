package listener;

/**
 * Marks the screen that hosts the question-number strip. Nothing is called through it.
 */
public interface QuestionNavigator {
}
