package app.dispatch2;

/** The quick-actions handler; the security checks only hold it. */
public class QuickActionsHandler {
}
