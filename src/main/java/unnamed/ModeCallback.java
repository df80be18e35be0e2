/*
 * A single callback class whose byte type chooses its behaviour. Type 0 logs uncaught exceptions,
 * and in onUncaughtException also records them. Type 3 clears the shared cache on stop. Types 1
 * and 2 free memory at trim levels 10 and 15 while no activity is counted. onPause does nothing
 * for any type.
 */
package unnamed;

public final class ModeCallback extends AppCallbacks {

	public ModeCallback(byte type) {
		super();
		this.type = type;
	}

	public final byte type;

	private final void noOp() {}

	@Override
	public final void onPause() {

		final byte type = this.type;
	}

	@Override
	public final void onException(Thread thread, Throwable throwable) {

		final byte type = this.type;
		
		switch (type) {
		case 0:
			MiscUtilsKt.logUncaughtException(thread, throwable);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onStop() {
		
		final byte type = this.type;
		
		switch (type) {
		case 3:
			
			synchronized (SharedCache.LOCK) {
	            SharedCache.instance = null;
	        }
			
			break;
		default:
			break;
		}
	}

	@Override
	public final void onTrimMemory(int level) {
		
		final byte type = this.type;
		
		switch (type) {
		case 1:

			if (level == 10 || level == 15) {
				
	            CoreApplication app = CoreApplication.instance;
				
				// Only when the active count is zero or below are the ad unit collections cleared,
				// under the class lock, before launchInScope is called with null.
				if (ActivityChecker.get().activeCount <= 0) {
					
					synchronized (AdUnitCheck.class) {
						
						AdUnitCheck.entries.clear();
						AdUnitCheck.pending.clear();		
						AdUnitCheck.recent.clear();
					}
					
					ScopeLauncher.launchInScope(null);
				}
			}
			
			break;
		case 2:

			if (level == 10 || level == 15) {
				
	            CoreApplication app = CoreApplication.instance;
				
				if (ActivityChecker.get().activeCount <= 0) {
					
		            final BillingObserver billingInstance = BillingObserver.instance;
		            
					if (billingInstance != null) {
						
						// A closed billing observer is left alone; otherwise its client, if
						// present, is reset before the same launchInScope call.
						if (!billingInstance.closed) {
							
							final AdStateHolder billingClient = (AdStateHolder) billingInstance.client;

							if (billingClient != null) {
								billingClient.reset();
							}
							
							ScopeLauncher.launchInScope(null);
						}
					}
				}
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public final void onUncaughtException(Thread thread, Throwable throwable) {
		
		final byte type = this.type;
		
		switch (type) {
		case 0:

			MiscUtilsKt.logUncaughtException(thread, throwable);
			MiscUtilsKt.recordException2(throwable);
			
			break;
		default:
			break;
		}
	}
}
