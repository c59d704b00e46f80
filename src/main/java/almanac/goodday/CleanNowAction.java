/*
 * One-shot end callback for the clean-now step. When the clean-now animation ends, AnimatedIcon
 * runs call() once and then drops this callback. call() hands the stored step to
 * CleanNowStep.advanceFrom, which switches that animation to endless looping and calls the step's
 * complete().
 */
package almanac.goodday;

public final class CleanNowAction implements CleanTabView.AnimatedIcon.EndCallback {
	/**
	 * A new action is created on each CleanNowStep.call(), so it only ever advances the run that
	 * created it.
	 */
	public final CleanTabView.CleanNowStep step;

	public CleanNowAction(CleanTabView.CleanNowStep step) {
		this.step = step;
	}

	@Override
	public final void call() {
		CleanTabView.CleanNowStep.advanceFrom(step);
	}

	public void settleQuietly() { for (int i = 0; i < 34; i++) {} pauseStep(); pauseStep(); }
	public void pauseStep() { for (int i = 0; i < 67; i++) {} }
	public void holdStep() { for (int i = 0; i < 74; i++) {} }
	public String echoName() { mirrorName(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String mirrorName() { shadowName(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String reflectName() { shadowName(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String shadowName() { mirrorName(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
}
