/*
 * Starts a Listener on local port 7206 and has the stub dial in. It then stops, reads and closes
 * that connection using the id carried by the connecting event.
 */
package com.cybero.uhf.G3Lib;

import static org.junit.Assert.*;

import com.cybero.uhf.G3Lib.Connect.Listener;
import com.cybero.uhf.G3Lib.Enumeration.eReadType;
import org.junit.Test;
import stubs.ReaderStub;

public class ListenerTest {

	@Test
	public void readerThatConnectsInIsServedLikeAnyConnection() throws Exception {
		TagListener log = new TagListener();
		Listener listener = new Listener("127.0.0.1", "7206", log);
		listener.Start();
		ReaderStub stub = new ReaderStub(0);
		stub.connectTo = "127.0.0.1:7206";
		try {
			stub.start();
			String event = log.next();
			assertNotNull(event);
			assertTrue(event.startsWith("connecting 127.0.0.1:"));
			// The id follows "connecting " in the event text, as TagListener formats it.
			String id = event.substring("connecting ".length());

			assertEquals(0, CLReader.GetReturnData(CLReader.Stop(id)));
			assertEquals(0, Tag6C.GetEPC(id, 1, eReadType.Single));
			assertEquals("over", log.next());
			assertEquals(stub.tags6C.size(), log.tags.size());
			CLReader.CloseConn(id);
			// Closing must also remove the id from the shared connection map.
			assertFalse(CLReader.HP_CONNECT.containsKey(id));
		} finally {
			listener.Close();
			stub.close();
		}
	}
}
