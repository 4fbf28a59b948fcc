/*
 * Runs as a background daemon thread that polls one print service for its attributes and passes
 * them to registered listeners. The constructor starts the thread. Listeners are added and removed
 * under the object's monitor, and the same monitor is held while run notifies them, so changes to
 * the listener list wait until a round of notifications ends. requestStop ends the loop at its
 * next check.
 */
package com.spire.pdf.packages;

import java.util.Vector;

import javax.print.PrintService;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintServiceAttributeEvent;
import javax.print.event.PrintServiceAttributeListener;

public class PrintAttributePoller extends Thread {

	private PrintService printService;
	private Vector listeners;
	private PrintServiceAttributeSet attributes;
	private boolean stopped = false;
	
	public PrintAttributePoller(PrintService psp) {
		super(psp.getName() + ResourceStrings.decode(""));
		this.printService = psp;
		this.listeners = new Vector();
		try {
			// The thread runs one step below normal priority and as a daemon, so it does not keep
			// the JVM alive. If a SecurityException is thrown here, it is ignored and the thread
			// may not have been started.
			setPriority(NORM_PRIORITY - 1);
			setDaemon(true);
			start();
		} catch (SecurityException e) {
		}
	}

	/**
	 * Each character is XORed with one of two keys. The last index and every second index before
	 * it use oddKey, and the rest use evenKey.
	 */
	public static String xorDecode(String s) {
		int length = s.length();
		char[] cs = new char[length];
		int evenKey = 4 << 4 ^ 5 << 1;
		int oddKey = 4 << 4 ^ (3 << 2 ^ 3);

		// Walks from the end, alternating the two keys.
		for (int i = length - 1; i >= 0; i--) {
			cs[i] = (char) (s.charAt(i) ^ oddKey);
			if (--i < 0) break;
			cs[i] = (char) (s.charAt(i) ^ evenKey);
		}
		return new String(cs);
	}
	
	public void requestStop() {
		this.stopped = true;
	}
	
	public void cancel() {
		try {
			// run swallows InterruptedException, so interrupting only cuts the current sleep
			// short. It does not end the loop.
			interrupt();
		} catch (SecurityException e) {
		}
	}
	
	/**
	 * @return if there are no listeners on this thread.
	 */
	public boolean hasNoListeners() {
		return (this.listeners == null || this.listeners.isEmpty());
	}

	public void addAttributeListener(PrintServiceAttributeListener psal) {
		synchronized (this) {
			if (psal == null) return;
			if (this.listeners == null) return;
			this.listeners.add(psal);
		}
	}
	
	public void removeAttributeListener(PrintServiceAttributeListener psal) {
		synchronized (this) {
			if (psal == null) return;
			if (this.listeners == null) return;
			this.listeners.remove(psal);
		}
	}
	
	public Vector getListeners() {
		return this.listeners;
	}
	
	@Override
	public void run() {
		/** Change polling timer according to the duration of each cycle. **/
		long durationOfCycle = 2000;
		long minInterval = 15000;
		
		// The stop flag is checked only at the top of each loop, so a stop takes effect after the
		// current sleep and notification round.
		while (true) {
			if (this.stopped) break;
			
			try {
				/** Sleep before doing anything **/
				Thread.sleep(durationOfCycle);
			} catch (InterruptedException e) { }

			// Calculate time used
			synchronized (this) {
				if (this.listeners == null) continue;
				
				PrintServiceAttributeEvent psae = null;
				PrintServiceAttributeSet attributes;
				long timePassed = System.currentTimeMillis();
				
				if ((this.listeners != null) && (attributes = this.printService.getAttributes()) != null) {
					if (!attributes.isEmpty()) {
						// i and j always move together. Each listener gets its own
						// HashPrintServiceAttributeSet built from the fetched set and a fresh
						// event.
						for (int i = 0, j = 0; i < this.listeners.size(); ++j, ++i) {
							PrintServiceAttributeListener key = (PrintServiceAttributeListener)(this.listeners.elementAt(j));
							PrintServiceAttributeSet value = new HashPrintServiceAttributeSet(attributes);
							psae = new PrintServiceAttributeEvent(this.printService, value);
							/** Fire attribute listener. **/
							key.attributeUpdate(psae);
						}
					}
				}
				
				timePassed = System.currentTimeMillis() - timePassed;
				// The next sleep is ten times the time the round took, with a floor of
				// minInterval. A round of 100 ms gives 1000, which is raised to 15000, and a round
				// of 2000 ms gives 20000.
				durationOfCycle = timePassed * 10;
				if (durationOfCycle < minInterval) durationOfCycle = minInterval;
			}
		}
	}
}
