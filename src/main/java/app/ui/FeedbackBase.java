/*
 * Abstract class declaring no members of its own.
 */
package app.ui;

public abstract class FeedbackBase {
}
