package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/***
 * Executes tasks in its managed pool and schedules tasks to be executed
 * 
 *
 */
public class AsyncTaskPool {

	/**
	 * core and maximum size of the task thread pool
	 * 
	 */
	private static int poolSize = 500;

	private static ThreadPoolExecutor executor;

	private static int threadTimeout = 1000;

	private static int corePoolSize = 2;

	private static final Object lock;
	/**
	 * Tracks submitted tasks until they are done
	 */
	private static List<Future<?>> futures = new List<Future<?>>();
	private static AtomicBoolean cleanupRunning = new AtomicBoolean(false);
	// thread scheduler
	private static ScheduledTaskExecutor scheduler;
	private static int schedulerPoolSize = 2;

	static {
		lock = new Object();
		scheduler = new ScheduledTaskExecutor(schedulerPoolSize);

	}

	public static ScheduledTaskItem scheduleWithTimeSpan(WaitHandle owner, DeferredCallbackBase task,
			Object parameter, TimeSpanNet timeSpan, boolean isPeriodic) {

		return scheduler.scheduleWithTimeSpan(owner, task, parameter, timeSpan,
				isPeriodic);

	}

	public static boolean submitTask(DeferredCallbackBase task, Object parameter) {

		return submit(task, parameter);
	}

	private AsyncTaskPool() {

	}

	public static boolean resizePools(int maxpool, int maxscheduler)

	{
		ensureExecutor().setCorePoolSize(maxpool);

		scheduler.setMaximumPoolSize(maxpool);

		return true;
	}

	public static boolean setSchedulerCoreSize(int size, int maxSize)

	{
		schedulerPoolSize = size;

		scheduler.setCorePoolSize(schedulerPoolSize);

		return true;
	}

	public static boolean submit(DeferredCallbackBase task, Object parameter) {

		synchronized (lock) {

			Future<?> future = ensureExecutor().submit(new Runnable() {
				@Override
				public void run() {
					task.handleCallback(parameter);
				}
			});

			getFutures().add(future);
		}

		startCleanup();

		return true;
	}

	public static boolean submit(DeferredCallbackBase task) {

		return submit(task, null);
	}

	public static AtomicBoolean getCleanupRunning() {
		return cleanupRunning;
	}

	/**
	 * Starts a thread that removes finished tasks and shuts the pool down
	 * once none remain.
	 */
	private static void startCleanup() {
		if (cleanupRunning.get()) {
			return;
		}

		ConfigManager cleanupThread = new ConfigManager(new Runnable() {
			@Override
			public void run() {
				getCleanupRunning().set(true);

				while (getFutures().size() > 0) {

					synchronized (getLock()) {
						getFutures().removeAll(new AsyncCondition<Future<?>>() {

							@Override
							public boolean test(Future<?> f) {
								return f.isDone();
							}
						});

						if (getFutures().size() == 0) {

							getExecutor().shutdown();

							setExecutor(null);

							break;
						}

					}
					ConfigManager.pause(100);
				}
				getCleanupRunning().set(false);
			}
		});

		cleanupThread.start();
	}

	public static ThreadPoolExecutor setExecutor(ThreadPoolExecutor value) {
		executor = value;
		return executor;
	}

	/**
	 * Gets the scheduler pool size
	 * @param maxSize receives the scheduler pool size
	 * @param maxScheduler not used
	 */
	public static void getSchedulerPoolSize(int[] maxSize, int[] maxScheduler) {

		maxSize[0] = schedulerPoolSize;
	}

	public static Object getLock() {
		return lock;
	}

	/***
	 * Gets the number of threads of the pool that are not active
	 */
	public static void getFreeThreads(int[] activeCount, int[] freeThreads) {

		activeCount[0] = ensureExecutor().getMaximumPoolSize()
				- ensureExecutor().getActiveCount();
	}

	/**
	 * Gets the tracked task futures
	 */
	public static List getFutures() {
		return futures;
	}

	private static ThreadPoolExecutor ensureExecutor() {
		if (executor == null) {
			executor = new ThreadPoolExecutor(poolSize, poolSize, 0L,
					TimeUnit.MILLISECONDS,
					new LinkedBlockingQueue<Runnable>());
		}
		return executor;
	}

	/**
	 * Schedules a task after a delay in milliseconds
	 */
	public static ScheduledTaskItem scheduleWithDelay(WaitHandle owner, DeferredCallbackBase task,
			Object parameter, long delay, boolean isRepeating) {
		return scheduler.scheduleWithDelay(owner, task, parameter, delay,
				isRepeating);
	}

	public static ScheduledTaskItem scheduleWithIntDelay(WaitHandle owner, DeferredCallbackBase task,
			Object parameter, int delay, boolean isRepeating) {
		return scheduler.scheduleWithIntDelay(owner, task, parameter, delay, isRepeating);
	}

	public static ThreadPoolExecutor getExecutor() {
		return executor;
	}

	/**
	 * Gets number of active threads
	 */
	public static void getActiveCount(int[] activeCount, int[] maxSize) {
		activeCount[0] = ensureExecutor().getActiveCount();
	}

}
