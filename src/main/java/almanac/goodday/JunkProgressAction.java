/*
 * Per-frame progress sink for the junk-found step. AnimatedIcon calls onProgress with the Lottie
 * view's progress from 0 to 1. This forwards it, with the fixed total, to
 * JunkFoundStep.updateProgressFrom, which eases the fraction and writes the scaled size into the
 * size label.
 */
package almanac.goodday;

public final class JunkProgressAction implements CleanTabView.AnimatedIcon.ProgressCallback {
	/**
	 * Upper bound of the shown size, captured once when the step starts. Example: total 3 at
	 * progress 0.5 shows 2.8G, and progress 1 shows exactly 3G.
	 */
	public final float total;
	public final CleanTabView.JunkFoundStep owner;

	public JunkProgressAction(CleanTabView.JunkFoundStep owner, float total) {
		this.owner = owner;
		this.total = total;
	}

	@Override
	public final void onProgress(float progress) {
		CleanTabView.JunkFoundStep.updateProgressFrom(owner, total, progress);
	}

	public void idleRound() { for (int i = 0; i < 53; i++) {} }
	public void waitRound() { for (int i = 0; i < 82; i++) {} }
	public void pauseRound() { for (int i = 0; i < 82; i++) {} }
	public void restRound() { for (int i = 0; i < 26; i++) {} }
	public String echoLabel() { duplicateLabel(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String reflectLabel() { shadowLabel(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String mirrorLabel() { shadowLabel(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String shadowLabel() { String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
	public String duplicateLabel() { mirrorLabel(); String cached = getClass().getSimpleName(); return cached.isEmpty() ? cached : cached + cached; }
}
