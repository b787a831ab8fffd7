package com.cybero.uhf.G3Lib;

import static org.junit.Assert.*;

import java.util.HashMap;
import org.junit.Test;

public class SettingsTest extends ConnectedReader {
	/**
	 * Values reported after a factory restore. A refused setting must leave them unchanged too.
	 */
	static final String DEFAULT_POWER = "1,30&2,30&3,30&4,30", DEFAULT_BASEBAND = "0|4|0|0";

	static HashMap<Integer, Integer> map(int... keyValues) {
		HashMap<Integer, Integer> m = new HashMap<Integer, Integer>();
		for (int i = 0; i < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
		return m;
	}

	@Test
	public void eachSettingIsWhatItsGetterReports() throws Exception {
		// power per antenna
		assertEquals(0, UHFConifg.SetANTPowerParam(id, map(1, 25, 3, 20)));
		// Only antennas 1 and 3 change; antennas 2 and 4 keep the default of 30.
		assertEquals("1,25&2,30&3,20&4,30", RFID_Option.GetANTPowerParam(id));

		// baseband: mode, Q, session, search type
		assertEquals(0, UHFConifg.SetEPCBaseBandParam(id, 2, 7, 1, 2));
		assertEquals("2|7|1|2", RFID_Option.GetEPCBaseBandParam(id));

		// band (eRF_Range code)
		assertEquals("0|OK", RFID_Option.SetReaderRF(id, "3"));
		assertEquals("3", RFID_Option.GetReaderRF(id));

		// tag upload filter: repeat time (U16), RSSI
		assertEquals(0, UHFConifg.SetTagUpdateParam(id, 500, 60));
		assertEquals("500|60", RFID_Option.GetTagUpdateParam(id));

		// antennas: port byte with one group of antenna IDs
		assertEquals("0|OK", RFID_Option.SetReaderANT(id, "3|1,1-2"));
		assertEquals("3|1,1-2", RFID_Option.GetReaderANT(id));

		// 0101/01 stored (mode, time), reported by 0101/02 as the reply's hex bytes
		assertEquals("00", RFID_Option.Set_0101_01(id, "1|20"));
		// 0x01 0x14 is mode 1 and time 20.
		assertEquals("0114", RFID_Option.Get_0101_02(id));
	}

	@Test
	public void restoreFactoryBringsTheDefaultsBack() throws Exception {
		assertEquals("0|OK", RFID_Option.SetReaderPower(id, "1,20&2,10"));
		assertEquals("0|OK", RFID_Option.SetEPCBaseBandParam(id, "1,3&2,9"));
		assertEquals(0, UHFConifg.SetReaderRestoreFactory(id));
		assertEquals(DEFAULT_POWER, RFID_Option.GetReaderPower(id));
		assertEquals(DEFAULT_BASEBAND, RFID_Option.GetEPCBaseBandParam(id));
	}

	@Test
	public void refusedAndUnparsableValuesReportTheirErrors() throws Exception {
		// above the antenna maximum (33): the frame's own code and text, nothing stored
		assertEquals("2|The power parameter is not supported in hardware of reader",
				RFID_Option.SetANTPowerParam(id, "1,34"));
		// A refused power leaves every antenna at its default.
		assertEquals(DEFAULT_POWER, RFID_Option.GetANTPowerParam(id));

		// Frame_0010_0D throws on a U16 it cannot parse; RFID_Option turns it into its error text
		assertEquals("Parameters error！", RFID_Option.SetReaderAutoSleepParam(id, "1|5,x"));
		// After the parse error, a valid value still goes through and 300 is read back.
		assertEquals("0|OK", RFID_Option.SetReaderAutoSleepParam(id, "1|0,300"));
		assertEquals("1|300", RFID_Option.GetReaderAutoSleepParam(id));

		// a GPO level past a byte is refused before anything is sent
		assertEquals(-1, UHFConifg.SetReaderGPOState(id, map(1, 1, 2, 300)));
		// Port 1's valid level was not applied either, because the whole map is refused.
		assertEquals(0, stub.settings.gpo[0]);
	}
}
