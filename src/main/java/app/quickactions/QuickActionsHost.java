/*
 * Exposes the QuickActionsApi singleton as the implicitly static constant api.
 */
package app.quickactions;

public interface QuickActionsHost {
    QuickActionsApi api = QuickActionsApi.INSTANCE;
}
