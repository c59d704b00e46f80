/*
 * Shows a tappable tab slot that plays a scripted cleanup animation over three Lottie-backed
 * AnimatedIcons. A BaseTask chain of steps switches which icon plays and updates a size label and
 * a status label. Each step registers a one-shot end callback on its icon, and the junk-found step
 * also registers a progress callback; these callbacks call back into the step to complete it. The
 * host activity's ON_RESUME decides visibility through AdIdProvider checks, and a second observer,
 * held only while the view is attached, restarts the chain. sequenceTask is the shared handle:
 * non-null means a chain is running, and only cancelSequence clears it.
 */
package almanac.goodday;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.candroidire.projects.ctsknow.R;

import app.almanac.home.manager.RealityActivityHelper;
import app.client.module.task.event.stream.dispatch.BaseTask;
import app.binding.AdIdProvider;

import app.ui.ErrorLogger;
import util.ContextUtils;
import app.base.fix.util.ThreadRunner;
import app.ui.CleanUtils;

import java.text.MessageFormat;

public class CleanTabView extends FrameLayout {

	private Activity hostActivity;
	private VisibilityListener visibilityListener;
	private AnimatedIcon resetAnimation;
	private AnimatedIcon junkFoundAnimation;
	private AnimatedIcon cleanNowAnimation;
	private TextView cleanSize;
	private TextView cleanInfo;
	/**
	 * When true, setShow forces every request to hidden, including the ON_RESUME decision.
	 */
	private boolean auditUser = false;
	/**
	 * Handle of the running step chain. startSequence refuses to build a second chain while this
	 * is non-null.
	 */
	private BaseTask sequenceTask;
	/**
	 * Kept in a field so onDetachedFromWindow removes the very instance that onAttachedToWindow
	 * added. A fresh method reference would be a different object, and the remove would miss it.
	 */
	private final LifecycleEventObserver lifecycleObserver =
			this::onLifecycleResumed;

	public CleanTabView(@NonNull Context context) {
		this(context, null);
	}

	public CleanTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CleanTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	/**
	 * Safe to call repeatedly, since a null handle does nothing. Clearing the handle after
	 * cancel() lets the next startSequence build a new chain.
	 */
	private void cancelSequence() {
		if (sequenceTask != null) {
			sequenceTask.cancel();
			sequenceTask = null;
		}
	}

	/**
	 * The hosting ComponentActivity is found from the view's context. If none is found, resume
	 * events never update visibility, and the tab stays hidden as initViews left it.
	 */
	private void observeActivity() {
		ComponentActivity activity = ContextUtils.findComponentActivity(getContext());
		if (activity != null) {
			activity.getLifecycle().addObserver((LifecycleEventObserver) this::onLifecycleChanged);
		}
	}

	/**
	 * The layout must be inflated before the findViewById calls below. The first two icons load
	 * the same asset pair. Each AnimatedIcon constructor hides its own view, and the final
	 * setShow(false) starts the whole tab hidden.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_clean_tab, this, true);
		resetAnimation = new AnimatedIcon(
				findViewById(R.id.view_Animation1),
				"tab_2/images",
				"tab_2/data.json");
		junkFoundAnimation = new AnimatedIcon(
				findViewById(R.id.view_Animation2),
				"tab_2/images",
				"tab_2/data.json");
		cleanNowAnimation = new AnimatedIcon(
				findViewById(R.id.view_Animation3),
				"tab_3/images",
				"tab_3/data.json");

		cleanSize = findViewById(R.id.view_CleanSize);
		cleanInfo = findViewById(R.id.view_CleanInfo);
		observeActivity();
		setOnClickListener(this::onCleanClicked);
		setShow(false);
	}

	/**
	 * A tap reports an event, records the click and opens the reality activity for hostActivity,
	 * which is null unless withActivity was called. It then hides the tab until the next ON_RESUME
	 * decides again.
	 */
	private void onCleanClicked(View v) {
		AdIdProvider.getInstance().reportEvent(getContext(), 620809);
		AdIdProvider.recordTabClick();
		RealityActivityHelper.getInstance().showRealityActivity(hostActivity, true, null, null);
		setShow(false);
	}

	/**
	 * Only ON_RESUME matters. The tab is shown only when AdIdProvider reports the tab both enabled
	 * and due to show; every other outcome hides it, and setShow still hides it for audit users.
	 */
	private void onLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
		if (event == Lifecycle.Event.ON_RESUME) {
			if (AdIdProvider.isTabEnabled()) {
				if (AdIdProvider.shouldShowTab()) {
					ErrorLogger.log("Tab位 - 显示");
					setShow(true);
				} else {
					ErrorLogger.log("Tab位 - 隐藏");
					setShow(false);
				}
			} else {
				ErrorLogger.log("Tab位 - 未启用");
				setShow(false);
			}
		}
	}

	/**
	 * Does nothing while a chain is already running, because startSequence checks sequenceTask
	 * first.
	 */
	private void onLifecycleResumed(LifecycleOwner source, Lifecycle.Event event) {
		if (event == Lifecycle.Event.ON_RESUME) {
			startSequence();
		}
	}

	private void stopSequence() {
		cancelSequence();
	}

	/**
	 * Step order is junk found, clean now, a zero-delay step, junk found, clean now. sequenceTask
	 * is assigned before start() runs. This means the guard already sees a running chain during
	 * start, and doFinally's stopSequence can clear the handle even if the chain ends
	 * synchronously.
	 */
	private void startSequence() {
		if (sequenceTask != null) return;

		(sequenceTask = BaseTask.create()
				.then(new JunkFoundStep())
				.then(new CleanNowStep())
				.then(new DelayedStep(0L))
				.then(new JunkFoundStep())
				.then(new CleanNowStep())
				.doFinally(this::stopSequence))
				.start();
	}

	/**
	 * Exactly one icon plays from the start, and the other two are paused and made invisible.
	 * Passing null, or an icon that is not one of the three, hides all of them.
	 */
	private void applyAnimationSelection(AnimatedIcon target) {
		resetAnimation.setShown(target == resetAnimation);
		junkFoundAnimation.setShown(target == junkFoundAnimation);
		cleanNowAnimation.setShown(target == cleanNowAnimation);
	}

	private float getRubbishSize() {
		return CleanUtils.randomRubbishSize();
	}

	/**
	 * The event is reported only on a transition from not visible to visible, so showing an
	 * already visible tab reports nothing. The listener, however, is told on every call, even when
	 * nothing changed. Hidden uses GONE, so the slot takes no layout space.
	 */
	private void setShow(boolean shown) {
		if (auditUser) {
			ErrorLogger.log("Tab位 - 自然，不显示");
			shown = false;
		}
		if (shown && getVisibility() != VISIBLE) {
			AdIdProvider.getInstance().reportEvent(getContext(), 620808);
		}
		setVisibility(shown ? VISIBLE : GONE);
		if (visibilityListener != null) {
			visibilityListener.onVisibilityChanged(shown);
		}
	}

	/**
	 * Returns this for chaining. The stored activity is what onCleanClicked passes to
	 * RealityActivityHelper.
	 */
	public CleanTabView withActivity(Activity mActivity) {
		this.hostActivity = mActivity;
		return this;
	}

	/**
	 * 重新开始清理 tab 动画
	 */
	public void restartSequence() {
		// Cancelling first clears sequenceTask. Without it, startSequence would return early and
		// the old chain would keep running.
		cancelSequence();
		startSequence();
	}

	public String doubledName() {
		pairedName();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String repeatedName() {
		twinName();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String pairedName() {
		doubledName();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String twinName() {
		doubledName();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
			return simpleName;
		}
		return simpleName + simpleName;
	}

	public String copiedName() {
		twinName();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
			return simpleName;
		}
		return simpleName + simpleName;
	}

	/**
	 * Starts the chain at once and adds the resume observer that restarts it. onDetachedFromWindow
	 * undoes both.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		startSequence();
		ComponentActivity activity = ContextUtils.findComponentActivity(getContext());
		if (activity != null) {
			activity.getLifecycle().addObserver(lifecycleObserver);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clears sequenceTask, so a later attach starts a fresh chain instead of being blocked by
		// the old handle.
		cancelSequence();
		ComponentActivity activity = ContextUtils.findComponentActivity(getContext());
		if (activity != null) {
			activity.getLifecycle().removeObserver(lifecycleObserver);
		}
	}

	public void idleLoop() {
		for (int i = 0; i < 37; i++) {}
	}

	public void waitLoop() {
		for (int i = 0; i < 91; i++) {}
	}

	public void restLoop() {
		for (int i = 0; i < 96; i++) {}
	}

	public interface VisibilityListener {
		/**
		 * 可见性改变
		 *
		 * @param show true: 显示; false: 隐藏
		 */
		void onVisibilityChanged(boolean show);
	}

	/**
	 * Wraps one LottieAnimationView with two optional hooks: a ProgressCallback fed on every
	 * frame, and a one-shot EndCallback fired when the animation ends. The hooks are plain fields
	 * that the static assign helpers replace, so only the latest assignment is live.
	 */
	public static final class AnimatedIcon {
		private LottieAnimationView animationView;

		public AnimatedIcon(LottieAnimationView animationView,
							String imageAssetsFolder, String animationName) {
			this.animationView = animationView;
			if (!TextUtils.isEmpty(imageAssetsFolder)) {
				animationView.setImageAssetsFolder(imageAssetsFolder);
			}
			if (!TextUtils.isEmpty(animationName)) {
				animationView.setAnimation(animationName);
			}
			// One-shot: the callback runs and is then cleared, so a repeated end does nothing.
			// Because clearing follows call(), a callback assigned to this same icon from inside
			// call() is wiped.
			animationView.addAnimatorListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					if (endCallback != null) {
						endCallback.call();
						endCallback = null;
					}
				}
			});
			// Every frame reaches notifyProgress through this listener.
			animationView.addAnimatorUpdateListener(new AnimationUpdateAction(this, animationView));
			setShown(false);
		}

		private void setProgressCallback(ProgressCallback progressCallback) {
			this.progressCallback = progressCallback;
		}

		/**
		 * Reads the view's own progress, from 0 to 1, rather than the animator's value. Does
		 * nothing while no callback is set.
		 */
		private void notifyProgress(LottieAnimationView animationView,
									ValueAnimator animation) {
			if (progressCallback != null) {
				progressCallback.onProgress(animationView.getProgress());
			}
		}

		private void storeEndCallback(EndCallback endCallback) {
			this.endCallback = endCallback;
		}

		public static void assignEndCallback(AnimatedIcon icon, EndCallback endCallback) {
			icon.storeEndCallback(endCallback);
		}

		public static void assignProgressCallback(AnimatedIcon icon, ProgressCallback progressCallback) {
			icon.setProgressCallback(progressCallback);
		}

		public static void forwardUpdate(AnimatedIcon icon, LottieAnimationView animationView,
										 ValueAnimator animation) {
			icon.notifyProgress(animationView, animation);
		}

		private ProgressCallback progressCallback;
		private EndCallback endCallback;

		public LottieAnimationView getAnimationView() {
			return animationView;
		}

		/**
		 * Showing always restarts from progress 0, even if the animation was already playing.
		 * Hiding uses INVISIBLE, which keeps layout space, and pauses the animation where it
		 * stopped.
		 */
		public void setShown(boolean checked) {
			animationView.setVisibility(checked ? VISIBLE : INVISIBLE);
			if (checked) {
				animationView.cancelAnimation();
				animationView.setProgress(0f);
				animationView.playAnimation();
			} else {
				animationView.pauseAnimation();
			}
		}

		public interface ProgressCallback {
			void onProgress(float progress);
		}

		public interface EndCallback {
			void call();
		}
	}

	/**
	 * Counts a size up in the label while the junk-found animation plays, and completes when that
	 * animation ends.
	 */
	public class JunkFoundStep extends BaseTask {
		/**
		 * A factor of 2 gives the curve 1 - (1 - t)^4, so the count rises fast and slows near the
		 * end.
		 */
		private DecelerateInterpolator interpolator = new DecelerateInterpolator(2f);

		private void advance() {
			complete();
		}

		/**
		 * Example: maxValue 3 and progress 0.5 give 1 - 0.5^4 = 0.9375, so 2.8125 is shown as
		 * 2.8G. Progress 1 shows exactly maxValue.
		 */
		private void updateProgress(float maxValue, float progress) {
			progress = interpolator.getInterpolation(progress);
			float show = maxValue * progress;
			showJunkSize(show);
		}

		private void showJunkSize(float value) {
			// The pattern keeps at most one decimal, so 2.8125 becomes 2.8 and 3.0 becomes 3; the
			// default locale picks the separator. The span sets the last character, the G, to 9
			// dip.
			String size = MessageFormat.format("{0,number,0.#}G", value);
			SpannableString sizeSpan = new SpannableString(size);
			sizeSpan.setSpan(new AbsoluteSizeSpan(9, true), size.length() - 1, size.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			cleanSize.setText(sizeSpan);
		}

		@Override
		public void call() throws Throwable {
			applyAnimationSelection(junkFoundAnimation);
			cleanInfo.setTextColor(0xffed5349);
			cleanInfo.setText("发现大量垃圾");
			cleanSize.setVisibility(VISIBLE);
			// The target size is fixed once, before the callbacks are set, so every frame scales
			// against the same value.
			final float rubbishSize = getRubbishSize();
			showJunkSize(0f);

			AnimatedIcon.assignProgressCallback(junkFoundAnimation, new JunkProgressAction(this, rubbishSize));
			AnimatedIcon.assignEndCallback(junkFoundAnimation, new JunkFoundAction(this));
		}

		public static void advanceFrom(JunkFoundStep step) {
			step.advance();
		}

		public static void updateProgressFrom(JunkFoundStep step, float maxValue, float progress) {
			step.updateProgress(maxValue, progress);
		}
	}

	/**
	 * Plays the clean-now animation twice, then switches it to endless looping and completes.
	 */
	public class CleanNowStep extends BaseTask {
		/**
		 * Guards advance, so a second end never re-selects the icon or calls complete() again.
		 */
		private boolean started = false;

		private void advance() {
			if (started) return;
			started = true;

			// Set before applyAnimationSelection restarts the animation from 0, so the icon keeps
			// looping after this step completes and later steps run.
			cleanNowAnimation.getAnimationView().setRepeatCount(LottieDrawable.INFINITE);
			applyAnimationSelection(cleanNowAnimation);

			complete();
		}

		@Override
		public void call() throws Throwable {
			// A repeat count of 1 adds one pass after the first, so the end callback fires after
			// two plays.
			cleanNowAnimation.getAnimationView().setRepeatCount(1);
			applyAnimationSelection(cleanNowAnimation);
			cleanInfo.setTextColor(0xffed5349);
			cleanInfo.setText("立即清理");

			AnimatedIcon.assignEndCallback(cleanNowAnimation, new CleanNowAction(this));
		}

		public static void advanceFrom(CleanNowStep step) {
			step.advance();
		}
	}

	/**
	 * call() never completes this step itself.
	 */
	public class DelayedStep extends BaseTask {
		private long delay;

		public DelayedStep(long delay) {
			this.delay = delay;
		}

		private void advance() {
			complete();
		}

		@Override
		public void call() throws Throwable {
			// The delay goes to ThreadRunner.postDelayed unchanged. The step completes only when
			// advanceFrom is called for it.
			ThreadRunner.postDelayed(new DelayedStepAction(this), delay);
		}

		public static void advanceFrom(DelayedStep step) {
			step.advance();
		}
	}

	public class ResetStep extends BaseTask {

		private ResetStep() {}

		private void advance() {
			complete();
		}

		@Override
		public void call() throws Throwable {
			applyAnimationSelection(resetAnimation);
			cleanSize.setVisibility(GONE);
			cleanInfo.setTextColor(0xff000000);
			cleanInfo.setText(" ");

			AnimatedIcon.assignEndCallback(resetAnimation, new ResetStepAction(this));
		}

		public static void advanceFrom(ResetStep step) {
			step.advance();
		}
	}

	public void setAuditUser(boolean auditUser) {
		// Takes effect on the next setShow call; the current visibility is not changed here.
		this.auditUser = auditUser;
	}

	/**
	 * Tab位显示或隐藏时回调
	 */
	public void setOnCleanTabAnimationVisibilityChange(VisibilityListener l) {
		// Only one listener is kept: a new one replaces the old, and null stops notifications.
		this.visibilityListener = l;
	}
}
