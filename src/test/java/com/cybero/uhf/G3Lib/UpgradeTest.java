/*
 * Exercises firmware upgrade, raw custom commands and the heartbeat exchange through CLReader
 * against the inherited connected stub. The upgrade test writes an image file and checks that the
 * stub collected the same bytes. It then has the stub refuse the next start. The heartbeat test
 * polls for the first reply the stub records.
 */
package com.cybero.uhf.G3Lib;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class UpgradeTest extends ConnectedReader {
	{
		// The stub reads heartbeatSeconds when it starts; one-second beats let the heartbeat test
		// see a reply well within its five-second wait.
		stub.heartbeatSeconds = 1;
	}

	@Test
	public void updateSoftSendsTheFileInBlocks() throws Exception {
		// UpdateSoft reads its image from this fixed path
		File file = new File("/data/app/R2000_D2_4S4B.bin");
		file.getParentFile().mkdirs();
		byte[] image = writeImage(file, 3 * 256 + 100);
		try {
			assertTrue(CLReader.UpdateSoft(id));
			assertArrayEquals(image, stub.upgradeImage.toByteArray());

			stub.refuseUpgrade = true;
			// With refuseUpgrade set, the stub answers the start request with status 1.
			assertFalse(CLReader.UpdateSoft(id));
		} finally {
			file.delete();
		}
	}

	/** Writes a firmware image of the given length to file and returns it. */
	static byte[] writeImage(File file, int length) throws Exception {
		byte[] image = new byte[length];
		for (int i = 0; i < image.length; i++) {
			image[i] = (byte) (i * 7);
		}
		FileOutputStream out = new FileOutputStream(file);
		out.write(image);
		out.close();
		return image;
	}

	@Test
	public void customCommandStartsTheReadAndReturnsTheReply() throws Exception {
		String command = RFID_Option.GetEPC_Command(id, "1|0");
		assertEquals("00", CLReader.SendCustomCommand(id, command));
		assertEquals("over", log.next());
		assertEquals(stub.tags6C.size(), log.tags.size());
	}

	@Test
	public void heartbeatIsAnsweredWithItsCounter() throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (stub.heartbeatReplies.isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertEquals(Arrays.asList(1), stub.heartbeatReplies.subList(0, 1));
	}
}
