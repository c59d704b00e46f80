package app.ui;

/**
 * 生命周期接口
 */
public interface LifecycleCallbacks {

	/**
	 * 开始
	 */
	void onStart();

	/**
	 * 暂停
	 */
	void onPause();

	/**
	 * 续开始
	 */
	void onResume();

	/**
	 * 停止
	 */
	void onStop();

	/**
	 * 销毁
	 */
	void onDestroy();

}
