/*
 * Exercises DeviceSearch in two ways. A search whose address cannot be joined must not pile up
 * open sockets while it retries. A running search must turn a reader's announcement into a
 * Device_Mode with its address and MAC, and turn plain text into one with empty address fields.
 */
package com.cybero.uhf.G3Lib;

import static org.junit.Assert.*;

import com.cybero.uhf.G3Lib.ClouInterface.ISearchDevice;
import com.cybero.uhf.G3Lib.Protocol.Device_Mode;
import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import stubs.ReaderStub;

public class DeviceSearchTest {

	@Test
	public void failedJoinsLeaveNoSocketBehind() throws Exception {
		// Binds and releases a socket only to learn a free local port.
		DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
		int port = probe.getLocalPort();
		probe.close();
		// not a multicast group, so every join fails and the socket is built again
		DeviceSearch search = new DeviceSearch(null, "127.0.0.1", port);
		// Counts this process's open file descriptors, so the test needs Linux's /proc.
		File fds = new File("/proc/self/fd");
		int before = fds.list().length;
		search.Start();
		Thread.sleep(1000);
		int during = fds.list().length;
		search.Stop();
		// Allows only a few new descriptors while the search runs.
		assertTrue(during - before < 10);
	}

	@Test
	public void announcementsReachDeviceInfo() throws Exception {
		final LinkedBlockingQueue<Device_Mode> found = new LinkedBlockingQueue<Device_Mode>();
		ReaderStub stub = new ReaderStub(0);
		stub.announce = true;
		stub.start();
		// sends on loopback only, like the stand-in
		MulticastSocket sender = new MulticastSocket();
		sender.setInterface(InetAddress.getByName("127.0.0.1"));
		// A time-to-live of 0 keeps the multicast packets on this host.
		sender.setTimeToLive(0);
		try {
			assertTrue(CLReader.StartSearchDevice(new ISearchDevice() {
				public void DebugMsg(String msg) {
				}

				public void DeviceInfo(Device_Mode model) {
					found.add(model);
				}
			}));
			// the search goes round the interfaces every 5 s: loopback comes within a round
			Device_Mode mode = found.poll(20, TimeUnit.SECONDS);
			// Skips announcements from other readers on the network, matching on the stub's TCP
			// port.
			while (mode != null && !mode._ServerPort.equals(String.valueOf(stub.getPort()))) {
				mode = found.poll(20, TimeUnit.SECONDS);   // another reader's announcement
			}
			assertNotNull(mode);
			assertEquals("127.0.0.1", mode._IP);
			assertTrue(mode._MAC.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
			assertFalse(mode._DeviceType.isEmpty());

			// Closing the stub and clearing the queue afterwards keep its announcements out of the
			// plain-text check.
			stub.close();
			Thread.sleep(500);
			byte[] text = "IP:127.0.0.1,PORT:9090".getBytes();
			found.clear();
			Device_Mode plain = null;
			// Resends once a second, up to 20 times, because the search may be busy on another
			// interface when a packet arrives.
			for (int i = 0; i < 20 && plain == null; i++) {
				sender.send(new DatagramPacket(text, text.length, InetAddress.getByName("230.1.1.116"), 9091));
				plain = found.poll(1, TimeUnit.SECONDS);
			}
			assertNotNull(plain);
			assertEquals("", plain._IP);
			assertEquals("", plain._ServerPort);
		} finally {
			CLReader.StopSearchDevice();
			sender.close();
			stub.close();
		}
	}
}
