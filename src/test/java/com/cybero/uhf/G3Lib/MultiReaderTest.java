/*
 * Runs stubs as several readers at once. It covers a list read over two TCP readers with
 * per-reader antennas, alternating 6C and 6B reads that are stopped and restarted, and an RS-485
 * link through socat where only the stub at the matching address answers. Every stub and bridge is
 * recorded so tearDown can close them whatever fails.
 */
package com.cybero.uhf.G3Lib;

import static org.junit.Assert.*;

import com.cybero.uhf.G3Lib.Connect.BaseConnect;
import com.cybero.uhf.G3Lib.Enumeration.eReadType;
import com.cybero.uhf.G3Lib.Protocol.Tag_Model;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import stubs.ReaderStub;

public class MultiReaderTest {
	List<ReaderStub> stubs = new ArrayList<ReaderStub>();
	List<Process> bridges = new ArrayList<Process>();
	TagListener log = new TagListener();

	/**
	 * Starts a stub on a free port with the given RS-485 address (null for plain TCP) and records
	 * it for tearDown.
	 */
	ReaderStub stub(Integer address485) throws Exception {
		ReaderStub stub = new ReaderStub(0);
		stub.address485 = address485;
		stub.start();
		stubs.add(stub);
		return stub;
	}

	@After
	public void tearDown() throws Exception {
		// Resets the static 6B/6C flag, which outlives each test.
		BaseConnect.Is6B_6C_Start = false;
		CLReader.CloseAllConnect();
		for (Process p : bridges) {
			p.destroy();
			p.waitFor();
		}
		for (ReaderStub s : stubs) {
			s.close();
		}
	}

	/** Waits up to 5 s until the listener holds a tag from reader (by name, or by type when reader is null). */
	boolean waitFor(String reader, String type) throws InterruptedException {
		// Rescans the whole tag list every 50 ms, so a matching tag from any earlier read also
		// counts.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			for (Tag_Model t : log.tags) {
				if ((reader == null || reader.equals(t._ReaderName)) && (type == null || type.equals(t._TagType))) return true;
			}
		}
		return false;
	}

	/** The tag count no longer grows: steady over one second after a short settle. */
	void assertNoNewTags() throws InterruptedException {
		Thread.sleep(500);
		int count = log.tags.size();
		Thread.sleep(1000);
		assertEquals(count, log.tags.size());
	}

	@Test(timeout = 30000)
	public void listReadContinuousOverTwoReadersThenStopAndRelease() throws Exception {
		String id1 = "127.0.0.1:" + stub(null).getPort(), id2 = "127.0.0.1:" + stub(null).getPort();
		ListRead lr = new ListRead();
		assertTrue(lr.AddSingleReader(1, id1, log));
		assertTrue(lr.AddSingleReader(1, id2, log));
		// Adding the same id twice is refused.
		assertFalse(lr.AddSingleReader(1, id1, log));
		// Each reader gets its own antenna, which the loop below checks on every tag.
		lr.dic_ReadANTParam.put(id1, "1");
		lr.dic_ReadANTParam.put(id2, "2");
		assertTrue(lr.StartRead(1, "|1"));
		assertTrue(waitFor(id1, null));
		assertTrue(waitFor(id2, null));
		for (Tag_Model t : log.tags) {
			assertEquals(t._ReaderName.equals(id1) ? 1 : 2, t._ANT_NUM);
		}
		lr.StopRead();
		lr.Release();
		// Release must close both connections, not only stop reading.
		assertFalse(CLReader.HP_CONNECT.containsKey(id1) || CLReader.HP_CONNECT.containsKey(id2));
		assertNoNewTags();
	}

	@Test(timeout = 30000)
	public void alternate6C6BReadReportsBothUntilStopped() throws Exception {
		String id = "127.0.0.1:" + stub(null).getPort();
		assertTrue(CLReader.CreateTcpConn(id, log));
		assertEquals("0|OK！", RFID_Option.Get6C_6B(id, "1|0", "1|0|0"));
		assertTrue(waitFor(null, "6C"));
		assertTrue(waitFor(null, "6B"));
		assertEquals("0|OK！", RFID_Option.STOP_6C_6B(id));
		assertNoNewTags();
	}

	@Test(timeout = 30000)
	public void alternateReadStoppedAndStartedAgainRunsOnlyTheNewLoop() throws Exception {
		String id = "127.0.0.1:" + stub(null).getPort();
		assertTrue(CLReader.CreateTcpConn(id, log));
		assertEquals("0|OK！", RFID_Option.Get6C_6B(id, "1|0", "1|0|0"));
		assertTrue(waitFor(null, "6C"));
		assertEquals("0|OK！", RFID_Option.STOP_6C_6B(id));
		assertEquals("0|OK！", RFID_Option.Get6C_6B(id, "2|0", "2|0|0"));
		// The short pause lets the old loop's last tags land before the list is cleared.
		Thread.sleep(500);
		log.tags.clear();
		// the new loop's first read can wait out the old read's end upload (up to 9 s)
		for (int i = 0; i < 2 && !waitFor(null, "6B"); i++) {
		}
		assertTrue(waitFor(null, "6B"));
		for (Tag_Model t : log.tags) {
			// Tags only from antenna 2 show that the stopped antenna-1 loop is gone.
			assertEquals(2, t._ANT_NUM);
		}
	}

	/**
	 * Address, port name and baud, separated by colons.
	 */
	static final String ID485 = "5:COM12:115200";

	/** Opens the RS-485 connection (address 5, COM12) through socat to the stand-in. */
	void open485(ReaderStub stub) throws Exception {
		bridges.add(SerialTest.bridge("COM12", stub));
		assertTrue(CLReader.Create485Conn(ID485, log));
	}

	@Test(timeout = 60000)
	public void rs485ReadReportsTagsAndOtherAddressStaysSilent() throws Exception {
		ReaderStub stub = stub(5);
		open485(stub);
		assertEquals(0, Tag6C.GetEPC(ID485, 1, eReadType.Single));
		assertEquals("over", log.next());
		assertEquals(stub.tags6C.size(), log.tags.size());
		CLReader.CloseConn(ID485);
		// The first bridge is stopped and awaited so COM12 is free for the next open485.
		Process p = bridges.remove(0);
		p.destroy();
		p.waitFor();

		log.tags.clear();
		open485(stub(6));
		// A stub at address 6 ignores commands for address 5, so the read fails and no tags
		// arrive.
		assertNotEquals(0, Tag6C.GetEPC(ID485, 1, eReadType.Single));
		Thread.sleep(500);
		assertTrue(log.tags.isEmpty());
	}
}
