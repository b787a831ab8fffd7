/*
 * Records what the SDK reports. Tags go into a list, and connection, read-end and GPI notices
 * become short strings in a queue that tests take one at a time.
 */
package com.cybero.uhf.G3Lib;

import com.cybero.uhf.G3Lib.ClouInterface.IAsynchronousMessage;
import com.cybero.uhf.G3Lib.Protocol.Tag_Model;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Collects what the SDK hands to its listener, for the tests. */
public class TagListener implements IAsynchronousMessage {
	/**
	 * Copy-on-write so tests can iterate the list while the SDK's thread adds to it.
	 */
	public final List<Tag_Model> tags = new CopyOnWriteArrayList<Tag_Model>();
	public final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<String>();

	/** Waits for the next event (e.g. "over", "gpi 1 1 0", "connecting id"). */
	public String next() throws InterruptedException {
		// Returns null after 5 s without an event, which the caller's assertNotNull or
		// assertEquals then reports.
		return events.poll(5, TimeUnit.SECONDS);
	}

	public void WriteDebugMsg(String msg) {
	}

	public void WriteLog(String msg) {
	}

	public void PortConnecting(String port) {
		events.add("connecting " + port);
	}

	public void PortClosing(String port) {
		events.add("closing " + port);
	}

	public void OutPutTags(Tag_Model tag) {
		tags.add(tag);
	}

	public void OutPutTagsOver() {
		events.add("over");
	}

	public void GPIControlMsg(int port, int value, int event) {
		events.add("gpi " + port + " " + value + " " + event);
	}
}
