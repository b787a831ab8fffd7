/*
 * Round-trips a built command frame through the BaseFrame parser and CRC check, and compares it
 * with the command text RFID_Option produces. It also checks that an address reply prints octets
 * as unsigned.
 */
package com.cybero.uhf.G3Lib;

import static org.junit.Assert.*;

import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Protocol.BaseFrame;
import com.cybero.uhf.G3Lib.Protocol.Frame_0001_05;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_10;
import java.util.Arrays;
import org.junit.Test;

public class FrameTest {

	@Test
	public void frameParsesBackAndCommandTextMatches() {
		String param = "1|0|1,01002060E2003412&2,0006";
		byte[] wire = new Frame_0010_10(param).GetByteData(false);
		// head, control word 0x02 0x10, big-endian length, then the data
		assertEquals((byte) 0xAA, wire[0]);
		assertEquals(0x02, wire[1]);
		assertEquals(0x10, wire[2]);
		// Five header bytes and a two-byte CRC surround the data, hence the 7.
		int len = wire.length - 7;
		assertEquals(len, (wire[3] & 0xFF) << 8 | (wire[4] & 0xFF));

		BaseFrame bf = new BaseFrame(wire);
		assertEquals("0010", bf._CW._CW_8_11);
		assertEquals("0", bf._CW._CW_12);
		assertEquals(0x10, bf._CW._CW_MID);
		assertEquals(len, bf._Data_Len);
		assertArrayEquals(Arrays.copyOfRange(wire, 5, 5 + len), bf._Data);
		assertTrue(bf.CheckCRC());

		byte[] bad = wire.clone();
		// Flipping one bit of a data byte must make the CRC check fail.
		bad[6] ^= 0x01;
		assertFalse(new BaseFrame(bad).CheckCRC());

		// The command text is the frame without its head byte and CRC, as upper-case hex.
		String text = Helper_String.PrintHexString(Arrays.copyOfRange(wire, 1, wire.length - 2));
		assertEquals(text, RFID_Option.GetEPC_Command("unused", param));
	}

	@Test
	public void addressReplyPrintsOctetsAbove127() {
		Frame_0001_05 reply = new Frame_0001_05();
		// The casts store 192 and 255 as negative bytes, yet the reply must still print them
		// unsigned.
		reply._Data = new byte[] { (byte) 192, (byte) 168, 1, 116, (byte) 255, (byte) 255, (byte) 255, 0 };
		assertEquals("192.168.1.116|255.255.255.0", reply.GetReturnData());
	}
}
