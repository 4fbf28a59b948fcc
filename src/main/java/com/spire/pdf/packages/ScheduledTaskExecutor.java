package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * ScheduledTaskExecutor is used to scheduled the task.
 *
 */
public class ScheduledTaskExecutor extends
		ScheduledThreadPoolExecutor {

	private HashMap<ScheduledOperation, ConfigManager> tasks = new HashMap<ScheduledOperation, ConfigManager>(
			1000);

	/**
	 * Schedules a task.
	 * 
	 * <param name="task">The task.</param>
	 * <param name="parameter">The parameter.</param>
	 * <param name="delay">The delay in milliseconds.</param>
	 * 
	 * <returns></returns>
	 */
	public ScheduledTaskItem scheduleWithDelay(WaitHandle owner,
			DeferredCallbackBase task, Object parameter, long delay,
			boolean isRepeating) {
		if (delay < -1) {
			throw new ArgumentOutOfRangeException2(ArgumentText.decode(""),
					MessageText.format(""));
		}

		ScheduledFuture<?> future = null;
		ScheduledOperation operation = new ScheduledOperation(
				task, true, parameter);
		if (!isRepeating) {
			future = this.scheduleAtFixedRate(operation, delay, delay,
					TimeUnit.MILLISECONDS);
		} else {

			future = schedule(operation, delay, TimeUnit.MILLISECONDS);
		}

		if (owner != null) {
			synchronized (owner) {
				this.registerTask(
						operation, owner);
			}
		}
		ScheduledTaskItem item = new ScheduledTaskItem();
		item.setHandle(new HandleValue(IntPairKey.wrap(future)));

		item.setOwner(owner);
		return item;

	}

	/**
	 * Initializes a new instance of the <see cref="ScheduledTaskExecutor"/>
	 * class.
	 * 
	 * <param name="poolSize">The pool size.</param>
	 */
	public ScheduledTaskExecutor( int poolSize ) {

		super(poolSize);
	}

	/**
	 * Registers the task: a thread runs the operation each time the owner is
	 * signalled until the operation is cancelled.
	 * 
	 * <param name="operation">The operation.</param>
	 * <param name="owner">The owner.</param>
	 */
	private void registerTask(final ScheduledOperation operation, final WaitHandle owner) {
		ConfigManager thread = new ConfigManager(new Runnable() {
			@Override
			public void run() {
				synchronized (owner) {
					while (operation != null && owner != null && !operation.isCancelled()) {
						owner.waitOneInfinite();
						operation.setScheduled(false);
						operation.run();
					}
					if(operation != null)
					{
						tasks.remove(operation);
					}
					
				}

			}
		});
		thread.start();
		getTasks(this).put(operation, thread);

	}

	/**
	 * Schedules a task with a delay given as a time span.
	 * 
	 * <param name="task">The task.</param>
	 * <param name="parameter">The parameter.</param>
	 * <param name="delay">The delay.</param>
	 * <returns></returns>
	 */
	public ScheduledTaskItem scheduleWithTimeSpan(WaitHandle owner,
			DeferredCallbackBase task, Object parameter, TimeSpanNet delay,
			boolean isRepeating) {

		long delayMillis = (long) delay.getTotalMilliseconds();
		if (delayMillis < -1) {
			throw new ArgumentOutOfRangeException2(ArgumentText.decode(""),
					MessageText.format(""));
		}

		if (delayMillis > Integer.MAX_VALUE) {
			throw new ArgumentOutOfRangeException2(ArgumentText.decode(""),
					MessageText.format(""));
		}

		return scheduleWithDelay(owner, task, parameter, delayMillis, isRepeating);
	}

	/**
	 * Schedules the with int delay.
	 * 
	 * <param name="task">The task.</param>
	 * <param name="parameter">The parameter.</param>
	 * <param name="delay">The delay.</param>
	 */
	public ScheduledTaskItem scheduleWithIntDelay(WaitHandle owner,
			DeferredCallbackBase task, Object parameter, int delay,
			boolean isRepeating) {
		return scheduleWithDelay(owner, task, parameter, delay, isRepeating);
	}

	@Override
	public void finalize()
	{
		for(ConfigManager thread : tasks.values())
			thread.stop();
		tasks.clear();
		super.finalize();
	}

	public static HashMap getTasks(ScheduledTaskExecutor instance) {
		return instance.tasks;
	}
	

}
