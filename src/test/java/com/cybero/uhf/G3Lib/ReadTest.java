/*
 * Reads from one stub seeded with two known tags. It covers a single read with TID and user data,
 * a continuous read that stops on command, EPC and TID matching, a GPI-triggered read, and refusal
 * of a bad or duplicate TCP id.
 */
package com.cybero.uhf.G3Lib;

import static org.junit.Assert.*;

import com.cybero.uhf.G3Lib.Enumeration.eReadType;
import com.cybero.uhf.G3Lib.Protocol.Tag_Model;
import org.junit.Before;
import org.junit.Test;
import stubs.ReaderStub;

public class ReadTest extends ConnectedReader {
	static final String EPC1 = "E20000000000000000000001", EPC2 = "E20000000000000000000002";
	static final String TID1 = "E2801105200000000000000A", TID2 = "E2801105200000000000000B";

	@Before
	public void field() {
		stub.tags6C.clear();
		stub.tags6C.add(new ReaderStub.Tag6C(EPC1, TID1, "1111222233334444"));
		stub.tags6C.add(new ReaderStub.Tag6C(EPC2, TID2, "5555666677778888"));
	}

	@Test
	public void singleReadReportsTidAndUserDataThenOver() throws Exception {
		assertEquals(0, Tag6C.GetEPC_TID_UserData(id, 1, eReadType.Single, 1, 2));
		assertEquals("over", log.next());
		assertEquals(2, log.tags.size());
		Tag_Model tag = log.tags.get(0);
		assertEquals(EPC1, tag._EPC);
		assertEquals("3000", tag._PC);
		assertEquals(TID1, tag._TID);
		// User data "1111222233334444" read as 2-byte words from word 1 for 2 words gives
		// "22223333".
		assertEquals("22223333", tag._UserData);
		assertEquals(1, tag._ANT_NUM);
		assertEquals(EPC2, log.tags.get(1)._EPC);
	}

	@Test
	public void continuousReadReportsUntilStop() throws Exception {
		assertEquals(0, Tag6C.GetEPC(id, 1, eReadType.Inventory));
		long end = System.currentTimeMillis() + 5000;
		// Waits up to 5 s for three rounds of the two tags.
		while (log.tags.size() < 6 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(log.tags.size() >= 6);
		assertEquals(0, CLReader.GetReturnData(CLReader.Stop(id)));
		// Lets in-flight reports land before counting; after that the count must hold for a
		// second.
		Thread.sleep(300);
		int count = log.tags.size();
		Thread.sleep(1000);
		assertEquals(count, log.tags.size());
	}

	@Test
	public void matchReportsOnlyTheMatchingTag() throws Exception {
		assertEquals(0, Tag6C.GetEPC_MatchEPC(id, 1, eReadType.Single, EPC2));
		assertEquals("over", log.next());
		assertEquals(1, log.tags.size());
		assertEquals(EPC2, log.tags.get(0)._EPC);

		log.tags.clear();
		assertEquals(0, Tag6C.GetEPC_TID_MatchTID(id, 1, eReadType.Single, TID1));
		assertEquals("over", log.next());
		assertEquals(1, log.tags.size());
		assertEquals(TID1, log.tags.get(0)._TID);
	}

	@Test
	public void gpiTriggerReportsEventsAndTags() throws Exception {
		// one round trip first, so the stand-in has taken the connection in
		CLReader.Stop(id);
		// Firing input 1 must yield an event, the read's over signal and both tags, then a second
		// event on port 1.
		stub.gpi(1);
		assertEquals("gpi 1 1 0", log.next());
		assertEquals("over", log.next());
		assertEquals(2, log.tags.size());
		assertTrue(log.next().startsWith("gpi 1 "));
	}

	@Test
	public void createTcpConnRefusesNoPortAndDuplicate() {
		// An id without ":port" is refused.
		assertFalse(CLReader.CreateTcpConn("127.0.0.1", log));
		assertFalse(CLReader.CreateTcpConn(id, log));
	}
}
