package app.core;

public final class AppController {

	/**
	 * Volatile so the unlocked first read never sees a partly built instance.
	 */
	public static volatile AppController instance = null;
	public AppConfig config = null;

	public AppController() {

		this.config = new AppConfig();
	}

	/**
	 * This method access an instance of the class.
	 * @return AppController instance.
	 */
	public static AppController getInstance() {

		if (instance != null) {
			return instance;
		}

		synchronized (AppController.class) {
			// Rechecked under the lock so two racing callers cannot each create an instance.
			if (instance == null) {
				instance = new AppController();
			}
		}

		return instance;
	}

	/**
	 * Delegates the check to {@link #config}.
	 */
	public boolean isConfigEnabled() {
		return config.isEnabled();
	}
}
