/*
 * Runnable that, when run, advances the step it holds through
 * CleanTabView.DelayedStep.advanceFrom.
 */
package almanac.goodday;

public final class DelayedStepAction implements Runnable {
	public final CleanTabView.DelayedStep step;

	public DelayedStepAction(CleanTabView.DelayedStep step) {
		this.step = step;
	}

	@Override
	public final void run() {
		CleanTabView.DelayedStep.advanceFrom(step);
	}
}
