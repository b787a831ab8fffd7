/*
 * Checks that a reply of the wrong frame type does not end WaitResponse early. It also checks that
 * a lost socket produces a single closing event.
 */
package com.cybero.uhf.G3Lib;

import static org.junit.Assert.*;

import com.cybero.uhf.G3Lib.Connect.BaseConnect;
import com.cybero.uhf.G3Lib.Connect.TcpConnect;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_00;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_FF;
import org.junit.Test;

public class ConnectionTest extends ConnectedReader {

	@Test
	public void lateReplyToAnEarlierCommandIsDroppedAndTheWaitGoesOn() {
		BaseConnect conn = CLReader.HP_CONNECT.get(id);
		synchronized (conn._LockLastProcessFrame) {
			// the stop's own reply can only be stored once WaitResponse waits
			assertTrue(conn.SendSingleFrame(new Frame_0010_FF()));
			// Plants a reply of another command type before the wait starts.
			conn.lastProcessFrame = new Frame_0010_00();
			assertNotNull(conn.WaitResponse(Frame_0010_FF.class));
		}
	}

	@Test
	public void lostSocketIsReportedOnce() throws Exception {
		TcpConnect conn = (TcpConnect) CLReader.HP_CONNECT.get(id);
		conn.sConn.close();
		// Gives the receive side time to notice the closed socket before the events are checked.
		Thread.sleep(500);
		assertEquals("closing " + id, log.next());
		assertNull(log.events.poll());
	}
}
