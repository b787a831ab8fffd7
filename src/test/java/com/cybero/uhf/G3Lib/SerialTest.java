/*
 * Runs serial connections against stubs reached through socat pseudo-terminals. It covers a read
 * over a bridged port, two SerialConnect objects that each keep to their own port, and the Example
 * and MainClass console programs driven by words on System.in.
 */
package com.cybero.uhf.G3Lib;

import static org.junit.Assert.*;

import com.cybero.uhf.G3Lib.Connect.SerialConnect;
import com.cybero.uhf.G3Lib.Enumeration.eReadType;
import gnu.io.CommPortIdentifier;
import com.cybero.uhf.G3Lib.Helper.Helper_String;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import org.junit.Test;
import stubs.ReaderStub;

public class SerialTest {

	/** Bridges a pseudo-terminal named port (in the working directory) to the stand-in with socat. */
	static Process bridge(String port, ReaderStub stub) throws Exception {
		// Tells RXTX which port names to enumerate, including the pseudo-terminal links.
		System.setProperty("gnu.io.rxtx.SerialPorts", "COM11:COM12:COM6");
		for (int i = 0; i < 50 && new File(port).exists(); i++) {
			Thread.sleep(100);   // a previous bridge's link is still going away
		}
		// raw,echo=0 passes frame bytes through unchanged, and the link is the port name the SDK
		// opens.
		Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port,
				"tcp:127.0.0.1:" + stub.getPort()).inheritIO().start();
		for (int i = 0; i < 50 && !new File(port).exists(); i++) {
			Thread.sleep(100);
		}
		return socat;
	}

	@Test
	public void readThroughSocatBridge() throws Exception {
		ReaderStub stub = new ReaderStub(0);
		stub.start();
		Process socat = bridge("COM11", stub);
		TagListener log = new TagListener();
		try {
			boolean listed = false;
			// The bridged port must show up in the SDK's port list before connecting.
			for (Enumeration<?> e = SerialConnect.CurrentExistComNum(); e.hasMoreElements();) {
				listed |= ((CommPortIdentifier) e.nextElement()).getName().equals("COM11");
			}
			assertTrue(listed);
			assertTrue(CLReader.CreateSerialConn("COM11:115200", log));
			assertEquals(0, Tag6C.GetEPC_TID("COM11:115200", 1, eReadType.Single));
			assertEquals("over", log.next());
			assertEquals(stub.tags6C.size(), log.tags.size());
			// The TID reaches the listener as upper-case hex of the stub's bytes.
			assertEquals(Helper_String.PrintHexString(stub.tags6C.get(0).tid), log.tags.get(0)._TID);
		} finally {
			CLReader.CloseConn("COM11:115200");
			socat.destroy();
			stub.close();
		}
	}

	@Test
	public void eachSerialConnectOpensItsOwnPort() throws Exception {
		ReaderStub stub = new ReaderStub(0);
		stub.start();
		Process com11 = bridge("COM11", stub), com12 = bridge("COM12", stub);
		SerialConnect first = new SerialConnect("COM11", 115200);
		// The second SerialConnect is only constructed, never opened, and COM12 must still open
		// for CreateSerialConn below.
		new SerialConnect("COM12", 115200);
		// Set directly because this connection is not made through CreateSerialConn.
		first.myLog = new TagListener();
		try {
			assertTrue(first.OpenConnect());
			// COM12 is still free for its own connection
			assertTrue(CLReader.CreateSerialConn("COM12:115200", first.myLog));
		} finally {
			first.CloseConnect();
			CLReader.CloseConn("COM12:115200");
			com11.destroy();
			com12.destroy();
			com12.waitFor();
			stub.close();
		}
	}

	/** Runs a console program's main with the given words on System.in, its port bridged to a stand-in. */
	static ReaderStub runConsole(String port, String words, Runnable main) throws Exception {
		ReaderStub stub = new ReaderStub(0);
		stub.start();
		Process socat = bridge(port, stub);
		InputStream in = System.in;
		try {
			// The program reads its commands from this input; the previous stream is restored in
			// finally even if main throws.
			System.setIn(new ByteArrayInputStream(words.getBytes()));
			main.run();
			// The stub is returned after closing so callers can inspect what it recorded.
			return stub;
		} finally {
			System.setIn(in);
			socat.destroy();
			stub.close();
		}
	}

	@Test(timeout = 30000)
	public void examplePrintsTheTagsItReadsUntilItsSecondWord() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Captures standard output so the printed EPC can be found.
		System.setOut(new PrintStream(printed, true));
		ReaderStub stub;
		try {
			stub = runConsole("COM6", "go end", () -> Example.main(new String[0]));
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("EPC：" + Helper_String.PrintHexString(stub.tags6C.get(0).epc)));
		// The program must close its connection before returning.
		assertFalse(CLReader.HP_CONNECT.containsKey("COM6:115200"));
	}

	@Test(timeout = 30000)
	public void mainClassUpgradesFromItsFileOnKey6() throws Exception {
		// key 6 reads this Windows path, on Linux one file name in the working directory
		File file = new File("C:\\Users\\user\\Desktop\\R2000_C2_4S4B(2).bin");
		// Writes a 522-byte image to the path that key 6 reads.
		byte[] image = UpgradeTest.writeImage(file, 2 * 256 + 10);
		try {
			ReaderStub stub = runConsole("COM11", "go 6 x 9", () -> MainClass.main(new String[0]));
			// The stub must have received exactly the file's bytes.
			assertArrayEquals(image, stub.upgradeImage.toByteArray());
		} finally {
			file.delete();
		}
	}

	@Test(timeout = 30000)
	public void mainClassWritesEpcOnKey3AndClosesOnKey9() throws Exception {
		ReaderStub stub = runConsole("COM11", "go 3 9", () -> MainClass.main(new String[0]));
		// Key 3 must leave the first tag's EPC as 0x1234.
		assertArrayEquals(new byte[] { 0x12, 0x34 }, stub.tags6C.get(0).epc);
		assertFalse(CLReader.HP_CONNECT.containsKey("COM11:115200"));
	}
}
