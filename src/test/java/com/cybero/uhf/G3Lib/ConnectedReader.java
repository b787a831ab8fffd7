package com.cybero.uhf.G3Lib;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import stubs.ReaderStub;

/** Base of the tests that talk to one stand-in over TCP; its field may be changed in a test's own @Before. */
public abstract class ConnectedReader {
	ReaderStub stub = new ReaderStub(0);
	String id;
	TagListener log = new TagListener();

	@Before
	public void connect() throws Exception {
		stub.start();
		// Port 0 lets the stub take a free port, which is read back here.
		id = "127.0.0.1:" + stub.getPort();
		assertTrue(CLReader.CreateTcpConn(id, log));
	}

	@After
	public void close() {
		// Closes every connection, not just this one, before the stub shuts down.
		CLReader.CloseAllConnect();
		stub.close();
	}
}
