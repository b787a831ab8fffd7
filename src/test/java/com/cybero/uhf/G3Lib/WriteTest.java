/*
 * Checks writes, locks and kills on 6C, 6B and GB tags, made through the static Tag6C, Tag6B and
 * TagGB calls against the inherited connected stub. Before each test the stub's field is reset to
 * one tag of each kind, so index 0 of a read is always that tag. Each test performs an operation
 * and then confirms it through the next read, whose reports land in log.tags and end with "over".
 * A return of 0 means success; refusals are asserted only as nonzero.
 */
package com.cybero.uhf.G3Lib;

import static org.junit.Assert.*;

import com.cybero.uhf.G3Lib.Enumeration.eLockArea;
import com.cybero.uhf.G3Lib.Enumeration.eLockAreaGB;
import com.cybero.uhf.G3Lib.Enumeration.eLockType;
import com.cybero.uhf.G3Lib.Enumeration.eLockTypeGB;
import com.cybero.uhf.G3Lib.Enumeration.eReadType;
import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Protocol.Tag_Model;
import org.junit.Before;
import org.junit.Test;
import stubs.ReaderStub;

public class WriteTest extends ConnectedReader {
	static final String EPC = "E20000000000000000000001", TID = "E2801105200000000000000A";
	static final String UID = "E004000000000001", GB_EPC = "474200000000000000000001";

	@Before
	public void field() {
		// The new tags start with zero kill and access passwords and every lock area open.
		stub.tags6C.clear();
		stub.tags6C.add(new ReaderStub.Tag6C(EPC, TID, "0000000000000000"));
		stub.tags6B.clear();
		stub.tags6B.add(new ReaderStub.Tag6B(UID, "00000000000000000000000000000000"));
		stub.tagsGB.clear();
		stub.tagsGB.add(new ReaderStub.TagGB(GB_EPC, "47420000000000000000A001", "0000000000000000"));
	}

	/** A single read; returns the tags it reported. */
	java.util.List<Tag_Model> read6C() throws Exception {
		// Cleared first so the list holds only this read's tags; it is log's own list, so the next
		// read empties it again.
		log.tags.clear();
		assertEquals(0, Tag6C.GetEPC_TID_UserData(id, 1, eReadType.Single, 0, 4));
		assertEquals("over", log.next());
		return log.tags;
	}

	@Test
	public void writtenEpcAndUserDataShowInTheNextRead() throws Exception {
		assertEquals(0, Tag6C.WriteEPC(id, 1, "12 34"));
		assertEquals(0, Tag6C.WriteUserData(id, 1, "ABCD", 4));
		Tag_Model tag = read6C().get(0);
		assertEquals("1234", tag._EPC);
		// One EPC word gives PC 0x0800, the word count 1 shifted into bits 15..11.
		assertEquals("0800", tag._PC);
		assertEquals("0000ABCD00000000", tag._UserData);
	}

	@Test
	public void lockedUserAreaNeedsTheAccessPassword() throws Exception {
		// The access password is still zero here, so locking needs none; once it is set, writes to
		// the locked area must carry it.
		assertEquals(0, Tag6C.Lock(id, 1, eLockArea.userdata, eLockType.Lock));
		assertEquals(0, Tag6C.WriteAccessPassWord(id, 1, "11223344"));
		assertNotEquals(0, Tag6C.WriteUserData(id, 1, "AAAA", 0));
		assertEquals(0, Tag6C.WriteUserData_MatchEPC(id, 1, "BBBB", 0, EPC, 0, "11223344"));
		assertEquals(0, Tag6C.WriteUserData_MatchTID(id, 1, "CCCC", 4, TID, 0, "11223344"));
		assertEquals("0000CCCC00000000", read6C().get(0)._UserData);

		assertEquals(0, Tag6C.Lock_MatchEPC(id, 1, eLockArea.userdata, eLockType.PermanentLock, EPC, 0, "11223344"));
		// A permanent lock refuses every write, with or without the password.
		assertNotEquals(0, Tag6C.WriteUserData(id, 1, "AAAA", 0));
		assertNotEquals(0, Tag6C.WriteUserData_MatchEPC(id, 1, "AAAA", 0, EPC, 0, "11223344"));
	}

	@Test
	public void killNeedsTheKillPassword() throws Exception {
		// The kill password starts at zero, which the stub never accepts for a kill, so a nonzero
		// one is set first.
		assertEquals(0, Tag6C.WriteDestroyPassWord(id, 1, "87654321"));
		assertNotEquals(0, Tag6C.Destroy(id, 1, "00000001"));
		assertEquals(1, read6C().size());
		assertEquals(0, Tag6C.Destroy(id, 1, "87654321"));
		assertEquals(0, read6C().size());
	}

	@Test
	public void tag6BWriteReadAndLock() throws Exception {
		assertEquals(0, Tag6B.Write6B(id, 1, UID, 10, "AABB"));
		assertEquals(0, Tag6B.Get6B_UserData(id, 1, 0, 0, 10, 2));
		assertEquals("over", log.next());
		assertEquals(UID, log.tags.get(0)._TID);
		assertEquals("AABB", log.tags.get(0)._UserData);

		// the state is the frame's DIC_LOCK number: 1 open, 0 locked
		assertEquals("0|1", Tag6B.GetLock6B_State(id, 1, UID, 10));
		assertEquals(0, Tag6B.Lock6B(id, 1, UID, 10));
		assertEquals("0|0", Tag6B.GetLock6B_State(id, 1, UID, 10));
		assertNotEquals(0, Tag6B.Write6B(id, 1, UID, 10, "CCDD"));
	}

	@Test
	public void tagGBWriteReadAndKill() throws Exception {
		assertEquals(0, TagGB.WriteGB(id, 1, "56 78"));
		assertEquals(0, TagGB.GetGB(id, 1, eReadType.Single));
		assertEquals("over", log.next());
		assertEquals("5678", log.tags.get(0)._EPC);

		// No GB call in this test sets the kill password, so it is written straight into the
		// stub's tag.
		stub.tagsGB.get(0).kill = Helper_String.hexStringToBytes("0A0B0C0D");
		assertNotEquals(0, TagGB.DestroyGB(id, 1, "00000001"));
		assertEquals(0, TagGB.DestroyGB(id, 1, "0A0B0C0D"));
		log.tags.clear();
		assertEquals(0, TagGB.GetGB(id, 1, eReadType.Single));
		assertEquals("over", log.next());
		assertEquals(0, log.tags.size());
	}
}
