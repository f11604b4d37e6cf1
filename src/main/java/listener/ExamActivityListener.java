package listener;

/**
 * Marks the screen that hosts the exam question list. Nothing is called through it.
 */
public interface ExamActivityListener {
}
