/*
 * End callback for the junk-found step. After the junk-found animation finishes, AnimatedIcon runs
 * call() once and then clears its reference. call() routes to JunkFoundStep.advanceFrom, which
 * only calls the step's complete(). Unlike the clean-now path, nothing here restarts or loops the
 * animation.
 */
package almanac.goodday;

public final class JunkFoundAction implements CleanTabView.AnimatedIcon.EndCallback {
	/**
	 * Each JunkFoundStep.call() creates a new action holding that step, so each run completes only
	 * itself.
	 */
	public final CleanTabView.JunkFoundStep step;

	public JunkFoundAction(CleanTabView.JunkFoundStep step) {
		this.step = step;
	}

	@Override
	public final void call() {
		CleanTabView.JunkFoundStep.advanceFrom(step);
	}

	public void settleStep() { waitStep(); for (int i = 0; i < 92; i++) {} }
	public void idleStep() { for (int i = 0; i < 99; i++) {} }
	public void waitStep() { for (int i = 0; i < 12; i++) {} }
	public String echoTitle() { mirrorTitle(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String mirrorTitle() { duplicateTitle(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String reflectTitle() { duplicateTitle(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String shadowTitle() { reflectTitle(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String duplicateTitle() { mirrorTitle(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
}
