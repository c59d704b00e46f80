/*
 * End callback of an animated icon that, when called, advances the reset step it holds through
 * CleanTabView.ResetStep.advanceFrom.
 */
package almanac.goodday;

public final class ResetStepAction implements CleanTabView.AnimatedIcon.EndCallback {
	public final CleanTabView.ResetStep step;

	public ResetStepAction(CleanTabView.ResetStep step) {
		this.step = step;
	}

	@Override
	public final void call() {
		CleanTabView.ResetStep.advanceFrom(step);
	}
}
